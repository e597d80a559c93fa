/*
 * Static helpers that scale, crop, combine and draw Bitmaps onto a Canvas, plus loading from
 * assets and recycling. The digit drawers treat a sprite strip as ten equal-width cells, where
 * cell d holds digit d, and they cut a fresh sub-bitmap for each digit drawn. drawBitPiece cuts a
 * 9-column by 6-row grid in the same way. Several methods print a message and return null or
 * nothing when handed a null bitmap. The methods share no state.
 */
package com.eltalia.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
	/**
	 * Converts a target size into a factor for each axis, so the aspect ratio is not kept: a
	 * 200×100 bitmap with w=100, h=100 gives factors 0.5 and 1.0. The last argument true to
	 * createBitmap turns on filtering.
	 */
	public static Bitmap imgMatix(Bitmap bitmap, float w, float h) {
		if (bitmap == null) {
			System.out.println("\ufffd\ufffd\u037c\u01ac\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			return null;
		}
		// 获得图片的宽，高
		int wid = bitmap.getWidth();
		int hei = bitmap.getHeight();
		// 计算缩放比例
		float scaleWidth = w / wid;
		float scaleHeight = h / hei;
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, wid, hei, matrix,
				true);
		return resizeBmp;
	}

	// 绘制数字
	public static void drawNumber(Bitmap bmp, int num, Canvas canvas, float x,
			float y, Align align) {
		if (bmp == null) {
			System.out.println("\ufffd\ufffd\u037c\u01ac\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			return;
		}
		// Integer division gives the cell width, so a 105-px strip has 10-px cells and its last 5
		// px are never drawn.
		int bmpw = bmp.getWidth() / 10;
		int bmph = bmp.getHeight();
		int i = 0;
		// With CENTER every digit moves right by half a cell for each digit after the first, so a
		// number of any length is centred where a single digit at x would be.
		float center = (String.valueOf(num).length() - 1) * bmpw / 2f;
		Paint paint = new Paint();

		// Digits are taken from least to most significant, each one cell further left: for 472
		// with 10-px cells, 2 goes at x, 7 at x-10 and 4 at x-20. With CENTER, center is
		// (3-1)*10/2 = 10, which moves them to x+10, x and x-10. Values 0 to 9 skip the loop.
		while (num / 10 >= 1) {// 切割中间的数字
			int b = num % 10;
			if (align == Align.CENTER) {
				canvas.drawBitmap(Bitmap.createBitmap(bmp, b * bmpw, 0, bmpw,
						bmph), x - i * bmpw + center, y, paint);
			} else
				canvas.drawBitmap(Bitmap.createBitmap(bmp, b * bmpw, 0, bmpw,
						bmph), x - i * bmpw, y, paint);
			num = num / 10;
			i++;
		}

		// Whatever remains after the loop is the leading digit, drawn i cells left of x.
		if (align == Align.CENTER) {
			canvas.drawBitmap(Bitmap
					.createBitmap(bmp, num * bmpw, 0, bmpw, bmph), x - i * bmpw
					+ center, y, paint);
		} else
			canvas.drawBitmap(Bitmap
					.createBitmap(bmp, num * bmpw, 0, bmpw, bmph), x - i * bmpw,
					y, paint);
	}

	// 绘制bitmap，传入的bitmap对象，做空判断
	public static void DrawBitmap(Bitmap bitmap, float x, float y,
			Canvas canvas, Paint paint) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, x, y, paint);
		}
	}

	// 按9列6行分块绘制图片
	public static void drawBitPiece(Bitmap bmp, int num, Canvas canvas,
			float x, float y) {
		if (bmp == null) {
			System.out.println("\ufffd\ufffd\u037c\u01ac\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			return;
		}
		// Cell size comes from integer division, so any remainder pixels on the right or bottom
		// edge are never drawn.
		int bmpw = bmp.getWidth() / 9;
		int bmph = bmp.getHeight() / 6;
		Paint paint = new Paint();

		// The tile at row i, column j is placed at (x - j*bmpw, y - i*bmph), so the grid is laid
		// out mirrored around (x, y): the tile right of the top-left one lands one cell to the
		// left of x.
		for (int i = 0; i < 6; i++) {
			for (int j = 0; j < 9; j++) {
				canvas.drawBitmap(Bitmap.createBitmap(bmp, j * bmpw, i * bmph,
						bmpw, bmph), x - j * bmpw, y - i * bmph, paint);
			}
		}
	}

	/**
	 * The factors are applied as given: 2f and 0.5f turn a 100×100 bitmap into 200×50.
	 */
	public static Bitmap imgMatixBili(Bitmap bitmap, float scaleWidth,
			float scaleHeight) {
		if (bitmap == null) {
			System.out.println("\ufffd\ufffd\u037c\u01ac\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			return null;
		}
		// 获得图片的宽，高
		int wid = bitmap.getWidth();
		int hei = bitmap.getHeight();
		// 取得想要缩放的matrix参数
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, wid, hei, matrix,
				true);
		return resizeBmp;
	}

	/**
	 * 方法二 （宽和高都给一个缩放值）
	 */
	public static Bitmap imgMatixBili(Bitmap bitmap, float scale) {
		if (bitmap == null) {
			System.out.println("\ufffd\ufffd\u037c\u01ac\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			return null;
		}
		// 获得图片的宽，高
		int wid = bitmap.getWidth();
		int hei = bitmap.getHeight();
		// 取得想要缩放的matrix参数

		Matrix matrix = new Matrix();
		// A single factor on both axes keeps the aspect ratio, e.g. 0.5 turns 80×60 into 40×30.
		matrix.postScale(scale, scale);
		// 得到新的图片
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, wid, hei, matrix,
				true);
		return resizeBmp;
	}


	/**
	 * The region must lie inside source, or Bitmap.createBitmap throws IllegalArgumentException.
	 * The null check only covers a null source.
	 */
	public static Bitmap createBitmap(Bitmap source, int x, int y, int width,
			int height) {
		if (null != source) {
			return Bitmap.createBitmap(source, x, y, width, height);
		}
		return null;
	}

	/**
	 * Returning 0 for null lets callers do layout arithmetic without their own null check.
	 */
	public static int getBitmapWidth(Bitmap bitmap) {
		if (null != bitmap) {
			return bitmap.getWidth();
		}
		return 0;
	}

	public static int getBitmapHight(Bitmap bitmap) {
		if (null != bitmap) {
			return bitmap.getHeight();
		}
		return 0;
	}

	/**
	 * 按宽高缩放值缩放图片
	 */
	public static Bitmap imgMatixScale(Bitmap bitmap, float scaleWidth,
			float scaleHeight) {
		// The caller must pass a non-null bitmap, because this method has no null branch.
		int wid = bitmap.getWidth();
		int hei = bitmap.getHeight();
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		// 得到新的图片
		Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, wid, hei, matrix,
				true);
		return resizeBmp;
	}

	/**
	 * The result is a new ARGB_8888 bitmap the size of src, with src drawn at the origin and the
	 * watermark drawn over it at the origin. Any part of the watermark outside src's bounds is
	 * clipped away.
	 */
	public static Bitmap createBitmap(Bitmap src, Bitmap watermark) {
		if (src == null) {
			return null;
		}
		int w = src.getWidth();
		int h = src.getHeight();

		Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);// 创建一个新的和SRC长度宽度一样的空图像
		Canvas cv = new Canvas(newb);
		cv.drawBitmap(src, 0, 0, null);// 在 0，0坐标开始画入src

		cv.drawBitmap(watermark, 0, 0, null);// 在 0，0坐标开始画入水印
		// 保存
		cv.save();
		cv.restore();
		return newb;
	}

	// 截取部分bitmap
	public static Bitmap drawPartBitmap(Bitmap bitmap, int srcX, int srcY,
			int srcWidth, int srcHeight) {

		// Crops through Bitmap.createBitmap directly, so a null bitmap or an out-of-range region
		// is handled there, not here.
		return Bitmap.createBitmap(bitmap, srcX, srcY, srcWidth, srcHeight);
	}

	/**
	 * 拆分数字
	 * 
	 * @param num
	 *            数字
	 * @param x
	 *            x坐标
	 * @param y
	 *            y坐标
	 */
	public static void splitNum(Bitmap bitmap, int num, int x, int y,
			Canvas canvas) {
		// Walks the decimal string left to right and draws digit i at x + i*cellWidth, so x is the
		// left edge of the first digit: 305 with 10-px cells lands at x, x+10 and x+20. A leading
		// '-' matches no digit, so nothing is drawn for it, but the digits after it keep their
		// offsets.
		String number = String.valueOf(num);
		for (int i = 0; i < number.length(); i++) {
			String index = number.substring(i, i + 1);
			for (int j = 0; j < 10; j++) {
				if (index.equals(String.valueOf(j))) {
					// The offset multiplies before dividing, so it can differ from drawNumber's
					// j*(width/10): with width 105 and j=9, this gives 945/10=94, while drawNumber
					// gives 90.
					Bitmap spBitmap = Bitmap.createBitmap(bitmap,
							bitmap.getWidth() * j / 10, 0,
							bitmap.getWidth() / 10, bitmap.getHeight());

					canvas.drawBitmap(spBitmap, spBitmap.getWidth() * i + x, y,
							new Paint());
				}
			}
		}
	}
	/**
	 * After recycle() the bitmap's pixels are released and it must not be drawn again.
	 */
	public static void OnReleaseImage(Bitmap m_bitmap) 
	{
		if(m_bitmap!=null) 
		{
			//Bitmap类资源强制回收
			m_bitmap.recycle();
		} 
	}

	
	/**
	 * 从assets文件夹中获取图片
	 * @param context
	 * @param fileName
	 * @return
	 */
	public static Bitmap getImageFromAssetsFile(Context context, String fileName) 
	{
		// Returns null when the asset cannot be opened (the IOException is printed) or cannot be
		// decoded, since decodeStream returns null for undecodable data.
		Bitmap image = null;
		AssetManager am = context.getResources().getAssets();
		try 
		{
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) 
		{
			e.printStackTrace();
		}
		return image;
	}
}
