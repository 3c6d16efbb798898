/*
 * Static helpers for the SDK's drawn UI: shared color and asset-path constants, scale factors
 * against a 720x1280 design size, asset bitmap loading and resizing, and bitmaps drawn in code for
 * rounded backgrounds and a close button, plus email, network and resource-id lookups. Asset
 * loaders catch their errors and return null, and the resize helpers and the create* drawables
 * pass that null on through bitmapToDrawable. The two public getResizedBitmap overloads feed one
 * private overload that picks, per axis, an explicit size or a multiplier. The scale helpers read
 * the application's display metrics on every call.
 */
package com.lorravel.skylinesdk.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SkyUiUtils {
    /**
     * Reference size for the scale helpers: getScale divides by UI_DESIGN_WIDTH and getScaleY by
     * UI_DESIGN_HEIGHT.
     */
    public static final int UI_DESIGN_WIDTH = 720;
    public static final int UI_DESIGN_HEIGHT = 1280;
    public static final String SkyPubPath = "skylinepub/";
    /**
     * The colors are public and not final, so any caller can reassign them; getRoundedCornerBitmap
     * reads Color_gray for its outline at draw time. Eight-digit hex strings are #AARRGGBB, so
     * Color_HalfTransparent is white at alpha 0xbf.
     */
    public static int Color_204 = Color.rgb(204, 204, 204);
    public static int Color_black = Color.rgb(0, 0, 0);
    public static int Color_white = Color.rgb(255, 255, 255);
    public static int Color_gray = Color.parseColor("#ababab");
    public static int Color_gray_bg = Color.parseColor("#e4e3e2");
    public static int Color_google_red = Color.parseColor("#DC4E41");
    public static int Color_google_red_press = Color.parseColor("#c53829");
    public static int Color_gray_bg_click = Color.parseColor("#c9c9c9");
    public static int Color_facebook_blue = Color.parseColor("#3b579d");
    public static int Color_facebook_blue_press = Color.parseColor("#203c80");
    public static int Color_gray_border = Color.parseColor("#a2a2a4");
    public static int Color_blue = Color.parseColor("#00a0e9");
    public static int Color_blue_click = Color.parseColor("#6ebfe3");
    public static int Color_orange_bg = Color.parseColor("#fbe1d4");
    public static int Color_orange_fr = Color.parseColor("#ef7e38");
    public static int Color_orange_hl = Color.parseColor("#ef3f0e");
    public static int Color_green = Color.parseColor("#51ab31");
    public static int Color_google_blue = Color.parseColor("#4285F4");
    public static int Color_yellow = Color.parseColor("#f29b70");
    public static int Color_transparent = Color.TRANSPARENT;
    public static int Color_HalfTransparent = Color.parseColor("#bfffffff");
    public static int Color_fiveTransparent = Color.parseColor("#88ffffff");

    public static int Color_darkGray = Color.parseColor("#585161");
    public static int Color_NoticeGray = Color.parseColor("#202739");
    public static int Color_darkBlue = Color.parseColor("#1f1828");
    public static int Color_HalfGray = Color.parseColor("#bfababab");

    /**
     * Set once when the class initializes, from SdkLanguage.language as it is at that moment; a
     * later language change does not alter it, and a null language would throw during
     * initialization.
     */
    public static final String SkyIconPath = getSkyIconPath();

    public static String EmailRegex = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}";

    public static String SharedPreferences_skyline_serviceInfo = "skyline_serviceInfo";
    public static String SharedPreferences_skyline_accountlist = "skyline_accountlist";
    public static String SharedPreferences_skyline_lastloginaccount = "skyline_lastloginaccount";
    public static String SharedPreferences_skyline_crashlog = "skyline_crashlog";



    /**
     * Only a language equal to "ko", ignoring case, selects the Korean folder; every other value
     * falls back to the default folder.
     */
    private static String getSkyIconPath() {
        String retValue = "skyline_tw/";
        if(SdkLanguage.language.equalsIgnoreCase("ko")) {
            retValue = "skyline_ko/";
        }

        return retValue;
    }

    public static boolean isEmail(String email) {

        boolean matches = false;

        // Null and empty input return false without compiling the pattern.
        if (email != null && !"".equals(email)) {

            // The pattern is compiled on each call, and matches() needs the whole string to fit,
            // so surrounding spaces make it fail.
            Pattern p = Pattern.compile(EmailRegex);
            Matcher m = p.matcher(email);
            matches = m.matches();
        }

        return matches;
    }

    public static int getAPIlevel(Context context) {
        // 19 is returned only when the SDK string does not parse as an integer.
        int sdkno = 19;// kitkat
        try {
            String version_sdk = Build.VERSION.SDK;
            sdkno = Integer.parseInt(version_sdk);
        } catch (Exception e) {
        }

        return sdkno;
    }

    /**
     * to check network is open or not
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which gives false
        // here; otherwise the result is isAvailable, not isConnected.
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        return (mNetworkInfo != null) ? mNetworkInfo.isAvailable() : false;
    }

    public static Drawable bitmapToDrawable(Bitmap bmp) {
        Drawable drawable = null;
        // Null in gives null out, so the create* helpers return null when no bitmap is made.
        if (bmp != null)
            drawable = new BitmapDrawable(bmp);

        return drawable;
    }

    public static float getScale(Context context) {

        int src_w = getScreenWidth(context);
        int src_h = getScreenHeight(context);
        float scale;

        // Portrait divides the width and landscape the height, so the shorter side always goes
        // over 720; 1080x1920 and 1920x1080 both give 1.5.
        if (src_w < src_h) {

            scale = (float) src_w / UI_DESIGN_WIDTH;
        } else {
            scale = (float) src_h / UI_DESIGN_WIDTH;
        }
        return scale;
    }

    public static float getScaleX(Context context) {
        return getScale(context);
    }

    public static float getScaleY(Context context) {

        int src_w = getScreenWidth(context);
        int src_h = getScreenHeight(context);
        float scale;

        // Here the longer side goes over 1280, so 1080x1920 gives 1920/1280 = 1.5 in either
        // orientation.
        if (src_w > src_h) {
            scale = (float) src_w / UI_DESIGN_HEIGHT;
        } else {
            scale = (float) src_h / UI_DESIGN_HEIGHT;
        }

        return scale;
    }

    public static Bitmap getMyBitmap(Context context, String picName) {
        Bitmap image = null;
        AssetManager assets = context.getAssets();
        try {
            // picName is a path under the assets root; a missing asset throws, is logged, and
            // leaves image null.
            InputStream is = assets.open(picName);
            // decodeStream returns null for data it cannot decode, so callers must handle null
            // either way.
            image = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
             GLog.d(e.getMessage());
        }

        return image;
    }

    public static Drawable getMyDrable(Context context, String picName) {
        AssetManager asm = context.getAssets();
        Drawable dabg = null;

        try {
            InputStream is = asm.open(picName);
            // Fails the same way as getMyBitmap: any error is logged and null is returned.
            dabg = Drawable.createFromStream(is, null);

            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return dabg;
    }

    public static int getRealScreenHeight(Context context) {
        int realHeight = 0;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Class c;
        try {
            // Display.getRealMetrics is reached through reflection; if the lookup or call fails,
            // the result stays 0.
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            // Real metrics include areas the app's resource metrics leave out, which
            // getBottomStatusHeight relies on.
            realHeight = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return realHeight;
    }

    public static int getScreenWidth(Context context) {
        // This reads the application context's resources, so it gives the app display size, which
        // excludes areas that getRealScreenHeight counts.
        return context.getApplicationContext().getResources()
                .getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getApplicationContext().getResources()
                .getDisplayMetrics().heightPixels;
    }

    public static int getBottomStatusHeight(Context context) {
        int totalHeight = getRealScreenHeight(context);
        int contentHeight = getScreenHeight(context);
        // This is the real display height minus the height reported by the app's resources, which
        // is the pixels taken by bars outside the app area. If getRealScreenHeight falls back to 0,
        // the result is negative.
        return totalHeight - contentHeight;
    }

    /**
     * @param w_p     to resize the bitmap's width
     * @param h_p     to resize the bitmap's height
     */
    public static Bitmap getResizedBitmap(Context context, String picName,
                                          float w_p, float h_p) {
        // Passing 0 for both explicit sizes makes the private overload use the multipliers on both
        // axes.
        return getResizedBitmap(context, picName, w_p, h_p, 0, 0);
    }

    /**
     * get new size of the image
     */
    public static Bitmap getResizedBitmap(Context context, String picName,
                                          int newWidth, int newHeight) {
        // Passing 0 multipliers makes the explicit sizes win; a zero size would fall back to a
        // multiplier of 0.
        return getResizedBitmap(context, picName, 0, 0, newWidth, newHeight);
    }


    public static Drawable getResizedDrable(Context context, String picName, int newWidth, int newHeight) {
        // Returns null when the asset cannot be loaded, as bitmapToDrawable maps null to null.
        return bitmapToDrawable(getResizedBitmap(context, picName, 0, 0, newWidth, newHeight));
    }

    private static Bitmap getResizedBitmap(Context context, String picName,
                                           float w_p, float h_p, int newWidth, int newHeight) {
        Bitmap resizedBitmap = null;
        Bitmap bmp = getMyBitmap(context, picName);
        if (bmp != null) {


            int width = bmp.getWidth();
            int height = bmp.getHeight();
            // Each axis is chosen on its own: a nonzero explicit size wins, else the source size
            // times the multiplier, truncated by the int cast. A 200x100 source with w_p 1.5 and
            // h_p 0.5 gives 300x50; a width of 101 at 1.5 gives 151.
            int newwidth = newWidth == 0 ? (int) (width * w_p) : newWidth;
            int newHeigh = newHeight == 0 ? (int) (height * h_p) : newHeight;
            // calculate the scale
            float scaleWidth = ((float) newwidth) / width;
            float scaleHeight = ((float) newHeigh) / height;
            // createa matrix for the manipulation
            Matrix matrix = new Matrix();
            // resize the bit map
            matrix.postScale(scaleWidth, scaleHeight);

            // recreate the new Bitmap
            resizedBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height,
                    matrix, true);
        }

        return resizedBitmap;

    }

    public static Bitmap getRoundedCornerBitmap(int width, int height,
                                                int bgColor, float roundPx, boolean withLine) {
        Bitmap output = Bitmap
                .createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the canvas to fully transparent, so only the rounded shape is opaque.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(bgColor);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // The outline is drawn after the fill because the same Paint is switched to stroke style;
        // it is a 1 px gray line with the fill's radius over the edge.
        if (withLine) {
            paint.setColor(Color_gray);
            paint.setStrokeWidth(1);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        }
        return output;
    }

    /**
     * 生成只有一个圆角的矩形.
     *
     * @param where 圆角位置,0是左上,1是左下,2是右上,3是右下
     */
    public static Bitmap getRoundedOneCornerBitmap(int width, int height,
                                                   int bgColor, float roundPx, int where) {
        Bitmap output = Bitmap
                .createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(bgColor);

        // A full rounded rectangle is drawn first; each case then covers three corners with two
        // plain rectangles, leaving one corner rounded.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // 0 fills the bottom and right halves, leaving top-left; 1 fills the top and right halves,
        // leaving bottom-left; 2 fills the left and bottom halves, leaving top-right; 3 fills the
        // left and top halves, leaving bottom-right. Any other value matches no case, so all four
        // corners stay rounded.
        switch (where) {
            case 0:
                // Changing rect here does not affect rectF, which was copied from it before the
                // switch.
                rect.left = 0;
                rect.top = height / 2;
                rect.right = width;
                rect.bottom = height;
                canvas.drawRect(rect, paint);

                rect.left = width / 2;
                rect.top = 0;
                rect.right = width;
                rect.bottom = height;
                canvas.drawRect(rect, paint);
                break;

            case 1:
                rect.left = 0;
                rect.top = 0;
                rect.right = width;
                rect.bottom = height / 2;
                canvas.drawRect(rect, paint);

                rect.left = width / 2;
                rect.top = 0;
                rect.right = width;
                rect.bottom = height;
                canvas.drawRect(rect, paint);
                break;

            case 2:
                rect.left = 0;
                rect.top = 0;
                rect.right = width / 2;
                rect.bottom = height;
                canvas.drawRect(rect, paint);

                rect.left = 0;
                rect.top = height / 2;
                rect.right = width;
                rect.bottom = height;
                canvas.drawRect(rect, paint);
                break;

            case 3:
                rect.left = 0;
                rect.top = 0;
                rect.right = width / 2;
                rect.bottom = height;
                canvas.drawRect(rect, paint);

                rect.left = 0;
                rect.top = 0;
                rect.right = width;
                rect.bottom = height / 2;
                canvas.drawRect(rect, paint);
                break;
        }
        return output;
    }

    public static Drawable createRoundedWhiteBackBroundWithLine(int width,
                                                                int height) {
        // The corner radius is a fixed 10 pixels, not scaled by the screen.
        return bitmapToDrawable(getRoundedCornerBitmap(width, height,
                Color.parseColor("#bfffffff"), 10, true));
    }

    public static Drawable createRoundedWhiteBackBround(int width, int height) {
        return bitmapToDrawable(getRoundedCornerBitmap(width, height,
                Color.parseColor("#bfffffff"), 10, false));
    }

    public static Drawable createRoundedWhiteBackBround(int width, int height,
                                                        int color) {
        return bitmapToDrawable(getRoundedCornerBitmap(width, height, color,
                10, false));
    }

    public static Drawable createOneRoundedCornerBitmap(int width, int height,
                                                        int color, int where) {
        return bitmapToDrawable(getRoundedOneCornerBitmap(width, height, color,
                10, where));
    }

    public static Drawable createCloseBitmap(float scale) {
        // With scale 1.5, the bitmap is 99x99 and the inset is 22; the disc has center and radius
        // 49 from integer division, and the cross runs from (22,22) to (77,77) and from (22,77) to
        // (77,22).
        int twidth = (int) (66 * scale);
        int decwidth = (int) (15 * scale);
        Bitmap newb = Bitmap.createBitmap(twidth, twidth, Bitmap.Config.ARGB_8888);
        Canvas canvasTemp = new Canvas(newb);
        canvasTemp.drawColor(Color.TRANSPARENT);
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(Color.rgb(233, 233, 233));
        canvasTemp.drawCircle(twidth / 2, twidth / 2, twidth / 2, p);

        p.setColor(Color.rgb(255, 255, 255));
        // drawLine uses the stroke width even in the default fill style, so the white cross is
        // 5*scale thick, 7.5 at scale 1.5.
        p.setStrokeWidth(5 * scale);
        canvasTemp.drawLine(decwidth, decwidth, twidth - decwidth, twidth
                - decwidth, p);
        canvasTemp.drawLine(decwidth, twidth - decwidth, twidth - decwidth,
                decwidth, p);

        // A light gray disc with a white diagonal cross on a transparent square.
        return new BitmapDrawable(newb);

    }

    public static int getResourceId(Context context, String resName,
                                    String resType) {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        int identifier = 0;
        try {
            // The lookup is in this app's own package by resource name and type, such as
            // "drawable"; getIdentifier gives 0 when no such resource exists.
            identifier = pm.getResourcesForApplication(packageName)
                    .getIdentifier(resName, resType, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the error is logged and 0 is returned, the same
            // value as a missing resource.
            e.printStackTrace();
        }

        return identifier;

    }
}
