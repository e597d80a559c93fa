/*
 * Checks BitmapUtils against real pixels drawn under Robolectric's native graphics. strip() paints
 * digit d as blue 100 + 10d in its own 10-pixel cell. row() turns the first pixel row of a result
 * back into digits, and cells() builds the row a test expects. Each drawing test compares the two
 * strings, so a digit in the wrong place shows up as a shifted run of characters.
 */
package com.eltalia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The drawing jobs of BitmapUtils, read back from real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BitmapUtilsTest {
	private static int digitColor(int digit) {
		// Color.rgb is opaque, so every digit colour is nonzero: 0 gives blue 100 and 9 gives blue
		// 190. row() relies on this to tell a painted pixel from an empty one.
		return Color.rgb(0, 0, 100 + digit * 10);
	}

	/** A 100x10 strip of ten 10-pixel digit cells, 0 to 9 from left to right. */
	private static Bitmap strip() {
		Bitmap strip = Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 100; x++) {
			for (int y = 0; y < 10; y++) {
				// Integer division picks the cell: x = 37 falls in digit 3.
				strip.setPixel(x, y, digitColor(x / 10));
			}
		}
		return strip;
	}

	/** The first row of a bitmap, a character a pixel: the digit drawn there, or '.' for none. */
	private static String row(Bitmap bitmap) {
		StringBuilder row = new StringBuilder();
		for (int x = 0; x < bitmap.getWidth(); x++) {
			int pixel = bitmap.getPixel(x, 0);
			// An untouched ARGB_8888 pixel is 0 (transparent) and reads as '.'. A pixel with blue
			// 130 reads as (130 - 100) / 10 = 3, so '3'. Only row 0 is read.
			row.append(pixel == 0 ? '.' : (char) ('0' + (Color.blue(pixel) - 100) / 10));
		}
		return row.toString();
	}

	/**
	 * For example, cells(30, "472") gives 30 dots, then ten each of 4, 7 and 2 (up to x = 89),
	 * then 10 dots to fill 100. dots + 10 × digits must not exceed 100, or the final repeat count
	 * goes negative and throws.
	 */
	private static String cells(int dots, String digits) {
		StringBuilder row = new StringBuilder(".".repeat(dots));
		for (char digit : digits.toCharArray()) {
			row.append(String.valueOf(digit).repeat(10));
		}
		return row + ".".repeat(100 - row.length());
	}

	private static Bitmap canvasBitmap() {
		return Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888);
	}

	@Test
	public void scalingGivesTheSizesAsked() {
		Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
		Bitmap exact = BitmapUtils.imgMatix(source, 50, 50);
		assertEquals(50, exact.getWidth());
		assertEquals(50, exact.getHeight());
		// The two factors scale each axis apart: width 200 × 0.5 = 100, height 100 × 2 = 200. The
		// one-factor form scales both, giving 100 × 50.
		Bitmap twoFactors = BitmapUtils.imgMatixBili(source, 0.5f, 2);
		assertEquals(100, twoFactors.getWidth());
		assertEquals(200, twoFactors.getHeight());
		Bitmap oneFactor = BitmapUtils.imgMatixBili(source, 0.5f);
		assertEquals(100, oneFactor.getWidth());
		assertEquals(50, oneFactor.getHeight());
		// Here both axes change: 200 × 2 = 400 wide and 100 × 0.1 = 10 high.
		Bitmap scaled = BitmapUtils.imgMatixScale(source, 2, 0.1f);
		assertEquals(400, scaled.getWidth());
		assertEquals(10, scaled.getHeight());
	}

	@Test
	public void numbersStandInOrderRightAlignedCentredOrSplit() {
		Bitmap right = canvasBitmap();
		BitmapUtils.drawNumber(strip(), 472, new Canvas(right), 50, 0, Align.RIGHT);
		// With RIGHT at x = 50, the digits 4, 7, 2 are expected at 30, 40 and 50, so the last
		// digit's cell starts at x.
		assertEquals(cells(30, "472"), row(right));
		Bitmap centred = canvasBitmap();
		BitmapUtils.drawNumber(strip(), 472, new Canvas(centred), 50, 0, Align.CENTER);
		// With CENTER the three digits are expected from 40, while the single 5 below is expected
		// from 50.
		assertEquals(cells(40, "472"), row(centred));
		Bitmap single = canvasBitmap();
		BitmapUtils.drawNumber(strip(), 5, new Canvas(single), 50, 0, Align.CENTER);
		assertEquals(cells(50, "5"), row(single));
		Bitmap split = canvasBitmap();
		// The trailing 0 of 4720 is drawn too, and the digits run rightwards from x = 10.
		BitmapUtils.splitNum(strip(), 4720, 10, 0, new Canvas(split));
		assertEquals(cells(10, "4720"), row(split));
	}

	@Test
	public void pieceSheetIsDrawnUpAndLeftOfThePoint() {
		Bitmap sheet = Bitmap.createBitmap(18, 12, Bitmap.Config.ARGB_8888);
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 9; j++) {
				// Every second pixel of a 9 × 6 grid carries its column j in red and its row i in
				// green, so each asserted colour names the sheet position it came from.
				sheet.setPixel(j * 2, i * 2, Color.rgb(j * 20, i * 20, 255));
			}
		}
		Bitmap target = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		BitmapUtils.drawBitPiece(sheet, 0, new Canvas(target), 20, 20);
		// The asserts expect sheet (0,0) at the point, sheet (16,0) at x = 4 and sheet (0,10) at y
		// = 10. The sheet therefore lands turned half a turn, running up and left from (20,20).
		assertEquals(Color.rgb(0, 0, 255), target.getPixel(20, 20));
		assertEquals(Color.rgb(160, 0, 255), target.getPixel(4, 20));
		assertEquals(Color.rgb(0, 100, 255), target.getPixel(20, 10));
		assertEquals(Color.rgb(160, 100, 255), target.getPixel(4, 10));
	}

	@Test
	public void croppingKeepsThePartAsked() {
		Bitmap cropped = BitmapUtils.createBitmap(strip(), 30, 0, 20, 5);
		assertEquals(5, cropped.getHeight());
		// The crop of x 30 to 49 keeps exactly cells 3 and 4.
		assertEquals("33333333334444444444", row(cropped));
		assertEquals(row(cropped), row(BitmapUtils.drawPartBitmap(strip(), 30, 0, 20, 5)));
	}

	@Test
	public void watermarkIsDrawnOverSourceAtOrigin() {
		Bitmap src = Bitmap.createBitmap(10, 10, Bitmap.Config.RGB_565);
		src.eraseColor(Color.RED);
		Bitmap watermark = Bitmap.createBitmap(20, 5, Bitmap.Config.ARGB_8888);
		watermark.eraseColor(Color.BLUE);
		// The watermark is wider than the source. The result keeps the source's 10 × 10 size and
		// an ARGB_8888 config, and the watermark covers only rows 0 to 4, clipped at the right.
		Bitmap marked = BitmapUtils.createBitmap(src, watermark);
		assertEquals(Bitmap.Config.ARGB_8888, marked.getConfig());
		assertEquals(10, marked.getWidth());
		assertEquals(10, marked.getHeight());
		assertEquals(Color.BLUE, marked.getPixel(9, 4));
		assertEquals(Color.RED, marked.getPixel(9, 5));
	}

	@Test
	public void nullBitmapsGiveNullZeroOrNothing() {
		Bitmap target = canvasBitmap();
		Canvas canvas = new Canvas(target);
		// Each of these calls takes null without throwing, and none of them paints, so the row
		// stays all dots.
		BitmapUtils.DrawBitmap(null, 0, 0, canvas, null);
		BitmapUtils.drawNumber(null, 472, canvas, 50, 0, Align.RIGHT);
		BitmapUtils.drawBitPiece(null, 0, canvas, 50, 0);
		BitmapUtils.OnReleaseImage(null);
		assertEquals(cells(0, ""), row(target));
		assertNull(BitmapUtils.imgMatix(null, 1, 1));
		assertNull(BitmapUtils.imgMatixBili(null, 1, 1));
		assertNull(BitmapUtils.imgMatixBili(null, 1));
		assertNull(BitmapUtils.createBitmap(null, 0, 0, 1, 1));
		assertNull(BitmapUtils.createBitmap(null, target));
		assertEquals(0, BitmapUtils.getBitmapWidth(null));
		assertEquals(0, BitmapUtils.getBitmapHight(null));

		// Passing a null last argument still draws the whole strip at the origin.
		BitmapUtils.DrawBitmap(strip(), 0, 0, canvas, null);
		assertEquals(cells(0, "0123456789"), row(target));
		assertEquals(100, BitmapUtils.getBitmapWidth(target));
		assertEquals(10, BitmapUtils.getBitmapHight(target));
		BitmapUtils.OnReleaseImage(target);
		assertTrue(target.isRecycled());
	}

	@Test
	public void assetImageIsReadOrNull() {
		Bitmap image = BitmapUtils.getImageFromAssetsFile(RuntimeEnvironment.getApplication(), "pixel.png");
		assertEquals(Color.RED, image.getPixel(0, 0));
		assertEquals(Color.BLUE, image.getPixel(1, 0));
		// An asset that is absent gives null rather than an exception.
		assertNull(BitmapUtils.getImageFromAssetsFile(RuntimeEnvironment.getApplication(), "missing.png"));
	}
}
