/*
 * Decodes image files into Bitmaps, optionally scaling the longer side down to a requested size,
 * then rotates them upright from the file's EXIF orientation tag. The save methods compress a
 * Bitmap as JPEG into the app's files directory under a name starting with localImgFile_, and
 * deleteCachedImages removes files there whose names contain that prefix. Both decode methods go
 * through getExifRotation and rotateBitmap, and saveScaledImageFile runs decodeSampledBitmap
 * before writing.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @Title: BitmapUtils
 */
public class BitmapUtils {

    /**
     * 이미지를 지정된 사이즈로 줄인다.
     */
    public static Bitmap decodeSampledBitmap(final String filePath, int reqsize) {
        Bitmap bitmap = null;
        try {
            // Decodes at full size first; if decodeFile returns null, getWidth throws, which the
            // catch turns into a null result.
            bitmap = BitmapFactory.decodeFile(filePath);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float ratio = 1;

            // Image 사이즈가 크면 이미지를 줄여준다.
            //보통 w,h를 비교하여 크다 작다를 말하고자 할때 h를 비교
            if (w > h) {
                // Images already within reqsize are kept as decoded, never enlarged.
                if (reqsize < w) {
                    ratio = (float) reqsize / w;
                    bitmap = Bitmap.createScaledBitmap(bitmap, reqsize, (int) (h * ratio), true);
                }
            } else {
                if (reqsize < h) {
                    ratio = (float) reqsize / h;
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (w * ratio), reqsize, true);
                }
            }

            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degree = getExifRotation(orientation);

            // Rotation is applied after scaling, so a 90 or 270 degree image ends with its width
            // and height swapped.
            return rotateBitmap(bitmap, degree);
        } catch (Exception e) {
            // Any failure, such as an unreadable file or EXIF data, yields null.
            return null;
        }
    }

    public static Bitmap decodeBitmap(String imageFile, BitmapFactory.Options bitmapOptions) {
        Bitmap bitmap = null;
        try {
            // A null decode result passes through rotateBitmap unchanged, so this method returns
            // null without throwing.
            bitmap = BitmapFactory.decodeFile(imageFile, bitmapOptions);
            ExifInterface exif = new ExifInterface(imageFile);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degree = getExifRotation(orientation);
            return rotateBitmap(bitmap, degree);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }


    /**
     * 이미지 회전 정보를 OXY-Pane기준 회전각 정보로 변환한다.(90, 180, 270)
     */
    public static int getExifRotation(int orientation) {
        // Any other orientation value, including the mirrored ones, maps to 0, meaning no
        // rotation.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * 회전정보를 포함하여 비트맵을 회전시킨다.
     */
    public static Bitmap rotateBitmap(Bitmap src, int degree) {
        // Nothing to rotate, so the same instance is returned.
        if (degree == 0 || src == null) {
            return src;
        }
        Matrix matrix = new Matrix();
        // Rotates about the centre; createBitmap sizes the result to the rotated bounds.
        matrix.setRotate(degree, src.getWidth() / 2f, src.getHeight() / 2f);
        try {
            Bitmap converted = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            // createBitmap can return the source itself, so the source is recycled only when a new
            // bitmap was made.
            if (src != converted) {
                src.recycle();
                src = converted;
            }
        } catch (OutOfMemoryError e) {
        }
        // After an OutOfMemoryError the unrotated source is returned.
        return src;
    }

    /**
     * 이미지사이즈를 지정하고, jpeg로 압축율 설정(0-100)하여 로컬에 저장한다.
     */
    public static String saveScaledImageFile(Context context, String imgPath, String fileName, int compressRatio, int size) {
        FileOutputStream out = null;

        // If decoding fails the bitmap is null and no file is written; null is returned.
        Bitmap bitmap = decodeSampledBitmap(imgPath, size);
        if (bitmap == null) {
            return null;
        }

        // With compressRatio 80 and fileName "a" the file is localImgFile_80_a.JPEG; equal inputs
        // overwrite the same file.
        File dstFile = new File(context.getApplicationContext().getFilesDir(),  "localImgFile_" + compressRatio + "_" + fileName + ".JPEG");
        try {
            out = new FileOutputStream(dstFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressRatio, out);
            // The bitmap is recycled here because only the path is handed back.
            bitmap.recycle();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The path is returned even if writing failed.
        return dstFile.getAbsolutePath();

    }


    public static String saveBitmapFile(Context context, Bitmap bitmap, String fileName, int compressRatio) {
        FileOutputStream out = null;

        // Same naming as saveScaledImageFile, but the caller's bitmap is not recycled.
        File dstFile = new File(context.getApplicationContext().getFilesDir(),  "localImgFile_" + compressRatio + "_" + fileName + ".JPEG");
        try {
            out = new FileOutputStream(dstFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, compressRatio, out);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return dstFile.getAbsolutePath();

    }


    public static void deleteCachedImages(Context context) {
        File file = new File("" + context.getApplicationContext().getFilesDir());

        if (file.exists()){
            File[] deleteFolderList = file.listFiles();

            for (File childFile : deleteFolderList) {
                // The name is matched anywhere, so files from both save methods are deleted.
                if (childFile.getName().contains("localImgFile")) {
                    childFile.delete();
                }
            }
        }
    }

}
