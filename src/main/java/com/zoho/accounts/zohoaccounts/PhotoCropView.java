/*
 * Shows a bitmap fitted inside the view with a 14dp margin on every side, dims everything outside
 * a square crop rectangle, and draws the rectangle's border, corner handles and a thirds grid.
 * setBitmap stores the image and requests layout. onLayout then computes the fitted size, the
 * image origin and the crop box, and onDraw paints from those fields. Touch input is handed to a
 * TouchListener created in init. getBitmap maps the crop box back to bitmap pixels and stores that
 * region in the cropImage fields, so getImageCoordinates reflects the last getBitmap call.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.HashMap;

import unnamed.AccountsClient;
import unnamed.Store;
import unnamed.TouchListener;

public class PhotoCropView extends FrameLayout {
    public Bitmap bitmap;
    public BitmapDrawable bitmapDrawable;
    public Paint borderPaint = null;
    public Paint cornerPaint = null;
    public Paint shadePaint = null;
    public int scaledWidth,scaledHeight;
    /**
     * The crop box is in view pixels; cropLeft and cropTop of -1 mark a box that onLayout has not
     * yet placed.
     */
    public float cropWidth=600, cropHeight=600 ;
    public float cropLeft=-1, cropTop=-1;
    public int layoutWidth, layoutHeight;
    /**
     * Top-left of the fitted image in view pixels; the image spans scaledWidth by scaledHeight
     * from here.
     */
    public int imageLeft ,imageTop;
    /**
     * Crop region in source-bitmap pixels, filled by getBitmap.
     */
    public int cropImageX,cropImageY,cropImageWidth,cropImageHeight;
    public int dragMode = 0;
    public float touchX = 0, touchY = 0;
    public PhotoCropView(Context context) {
        super(context);
        init();
    }

    public PhotoCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    /**
     * Rescales to a width of 1000 px with the height set to keep the aspect ratio. Example:
     * 2000x1500 has ratio 1.333, so the result is 1000x750; 1500x2000 has ratio 0.75 and gives
     * 1000x1333.
     */
    public static Bitmap scaleBitmap(Bitmap bm) {
        float ratio = (float) bm.getWidth() / (float) bm.getHeight();
        int difLeft = 1000;
        int difTop = 1000;
        if (ratio > 0) {
            difTop = (int) (difLeft / ratio);
        } else {
            difLeft = (int) (difTop * ratio);
        }
        return Bitmap.createScaledBitmap(bm, difLeft, difTop, true);
    }
    /**
     * Border paint is a light stroke about 25% opaque and 2dp wide, the shade is black about 78%
     * opaque, and handles are solid white. The view background is made fully transparent.
     */
    public final void init() {
        borderPaint = new Paint();
        borderPaint.setColor(0x3FFAFAFA);
        borderPaint.setStrokeWidth(dpToPx(2));
        borderPaint.setStyle(Paint.Style.STROKE);
        cornerPaint = new Paint();
        cornerPaint.setColor(0xFFFFFFFF);
        shadePaint = new Paint();
        shadePaint.setColor(0xC8000000);
        setBackgroundColor(0x00000000);
        setOnTouchListener(new TouchListener(1, this));
    }

    /**
     * Converts the crop box from view pixels to bitmap pixels by dividing by the fitted image size
     * and multiplying by the bitmap size. Example: a 2000x1000 bitmap fitted to 1000x500, with the
     * crop 250 px right of imageLeft and 500 px square, gives x 500, y 0, width 1000, height 1000.
     * The result is clamped to the bitmap, cropped and rescaled by scaleBitmap.
     */
    public Bitmap getBitmap() {
        float x = cropLeft - imageLeft;
        float y = (cropTop - imageTop);
        float y2 = y / ((float)scaledHeight);
        float w = (float)cropWidth / ((float)scaledWidth);
        float h = (float)cropHeight / ((float)scaledWidth);

        int finalX = (int)(x / ((float)scaledWidth) * (float)bitmap.getWidth());
        int finalY = (int)(y2 * (float)bitmap.getHeight());
        int finalWidth = (int)(w * (float)bitmap.getWidth());
        int finalHeight = (int)(h * (float)bitmap.getWidth());
        // Clamping keeps the region inside the bitmap so createBitmap is not given out-of-range
        // bounds by rounding or a box dragged past the image edge.
        if( finalX < 0 ){
            finalX = 0;
        }
        if( finalY < 0 ){
            finalY = 0;
        }
        if( finalX + finalWidth > bitmap.getWidth() ){
            finalWidth = bitmap.getWidth()-finalX;
        }
        if( finalY + finalHeight > bitmap.getHeight() ){
            finalHeight = bitmap.getHeight() - finalY;
        }
        cropImageX = finalX;
        cropImageY = finalY;
        cropImageWidth = finalWidth;
        cropImageHeight = finalHeight;
        // Any Throwable, including running out of memory, is caught; after one retry the method
        // returns null, so callers must handle a null bitmap.
        try {
            return scaleBitmap( Bitmap.createBitmap(bitmap, finalX, finalY, finalWidth, finalHeight) );
        }
        catch (Throwable ex) {
            getContext();
            Store e = AccountsClient.store;
            // Retry once after asking the VM to free memory.
            System.gc();
            try {
                return scaleBitmap( Bitmap.createBitmap(bitmap, finalX, finalY, finalWidth, finalHeight) );
            }
            catch (Throwable x2) {
                getContext();
                Store e2 = AccountsClient.store;
                return null;
            }
        }
    }

    /**
     * Keys x, y, x2, y2, w and h describe the region from the last getBitmap call; before that
     * call all values are 0.
     */
    public HashMap<String, Integer> getImageCoordinates() {
        HashMap<String, Integer> map = new HashMap();
        map.put("x",cropImageX);
        map.put("y",cropImageY);
        map.put("x2",(cropImageX+cropImageWidth));
        map.put("y2",(cropImageY+cropImageHeight));
        map.put("w", cropImageWidth);
        map.put("h", cropImageHeight);
        return map;
    }
    /**
     * Assigning a new bitmap keeps the current crop fractions; requestLayout makes onLayout
     * recompute the fitted size and crop box.
     */
    public void setBitmap(Bitmap bitmap){
        this.bitmap = bitmap;
        bitmapDrawable = new BitmapDrawable(this.getResources(),this.bitmap);
        requestLayout();
    }
    /**
     * Uses the system display density rather than this view's resources, truncating toward zero.
     */
    public static int dpToPx(int d){
        return (int) ((float)d * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if( bitmapDrawable != null ){
            try {
                bitmapDrawable.setBounds(imageLeft, imageTop, imageLeft + scaledWidth, imageTop + scaledHeight);
                bitmapDrawable.draw(canvas);
            }
            catch (Throwable e) {
                getContext();
                Store e2 = AccountsClient.store;
            }
        }
        // Shade the image outside the crop area.
        canvas.drawRect(imageLeft,imageTop,imageLeft+scaledWidth, cropTop,shadePaint);
        canvas.drawRect(imageLeft,cropTop,cropLeft, cropTop + cropHeight,shadePaint);
        canvas.drawRect(cropLeft+cropWidth,cropTop,imageLeft+scaledWidth, cropTop + cropHeight,shadePaint);
        canvas.drawRect(imageLeft,cropTop+cropHeight,imageLeft+scaledWidth, imageTop + scaledHeight,shadePaint);
        canvas.drawRect(cropLeft,cropTop,cropLeft+cropWidth,cropTop+cropHeight,borderPaint);
        // Each corner handle is an L of two bars 20dp long and 2dp thick, inset 1dp from the
        // border.
        int corpStroke = dpToPx(1);
        // Corner handles.
        canvas.drawRect(cropLeft+corpStroke,cropTop+corpStroke, cropLeft + corpStroke + dpToPx(20), cropTop + corpStroke * 3,cornerPaint);
        canvas.drawRect(cropLeft+corpStroke,cropTop+corpStroke, cropLeft + corpStroke * 3, cropTop + corpStroke + dpToPx(20),cornerPaint);
        canvas.drawRect(cropLeft+cropWidth-corpStroke-dpToPx(20),cropTop+corpStroke, cropLeft + cropWidth - corpStroke, cropTop + corpStroke * 3,cornerPaint);
        canvas.drawRect(cropLeft+cropWidth-corpStroke*3,cropTop+corpStroke, cropLeft + cropWidth - corpStroke, cropTop + corpStroke + dpToPx(20),cornerPaint);
        canvas.drawRect(cropLeft+corpStroke,cropTop+cropHeight-corpStroke-dpToPx(20), cropLeft + corpStroke * 3, cropTop + cropHeight - corpStroke,cornerPaint);
        canvas.drawRect(cropLeft+corpStroke,cropTop+cropHeight-corpStroke*3, cropLeft + corpStroke + dpToPx(20), cropTop + cropHeight - corpStroke,cornerPaint);
        canvas.drawRect(cropLeft+cropWidth-corpStroke-dpToPx(20), cropTop + cropHeight - corpStroke*3, cropLeft + cropWidth - corpStroke, cropTop + cropHeight - corpStroke,cornerPaint);
        canvas.drawRect(cropLeft + cropWidth - corpStroke*3, cropTop + cropHeight - corpStroke-dpToPx(20), cropLeft + cropWidth - corpStroke, cropTop + cropHeight - corpStroke,cornerPaint);
        // Grid lines dividing the crop area into thirds.
        for(int i =1 ;i<3;i++){
            canvas.drawRect(cropLeft+((cropWidth/3)*i),cropTop+corpStroke,(cropLeft+corpStroke+((cropWidth/3)*i)),cropTop+ cropHeight - corpStroke,cornerPaint);
            canvas.drawRect(cropLeft+corpStroke,cropTop+((cropHeight/3)*i),cropLeft+cropWidth-corpStroke,cropTop+corpStroke+((cropHeight/3)*i),cornerPaint);
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 28dp is removed from each dimension, 14dp per side, which is added back as an offset to
        // imageLeft and imageTop.
        layoutWidth = right - left - dpToPx(28);
        layoutHeight = bottom - top - dpToPx(28);
        // Nothing is computed until the view has a non-zero area and a bitmap, so onDraw uses the
        // initial field values until then.
        if (layoutWidth != 0 && layoutHeight != 0 && bitmap != null) {
            // The crop box is saved as fractions of the previous fitted image before scaledWidth
            // and scaledHeight are overwritten, so a resize or new bitmap keeps the same relative
            // selection.
            float cropX = (cropLeft - imageLeft) / (float) scaledWidth;
            float cropY = (cropTop - imageTop) / (float) scaledHeight;
            float cropW = (float) cropWidth / (float) scaledWidth;
            float cropH = (float) cropHeight / (float) scaledHeight;
            float scaleX = (float)layoutWidth / (float)bitmap.getWidth();
            float scaleY = (float)layoutHeight / (float)bitmap.getHeight();
            // Fits by the smaller scale factor. Example: a 1000x700 area and a 2000x1000 bitmap
            // give scaleX 0.5 and scaleY 0.7, so the width fills at 1000, the height becomes 500,
            // and imageTop is 100 + 14dp.
            if( scaleX > scaleY ) {
                scaledHeight = layoutHeight;
                scaledWidth = (int) Math.ceil(((float) bitmap.getWidth() * scaleY));
            }
            else{
                scaledWidth =  layoutWidth;
                scaledHeight = (int) Math.ceil(((float) bitmap.getHeight() * scaleX));
            }
            imageLeft = ((layoutWidth - scaledWidth) / 2) + dpToPx(14);
            imageTop = ((layoutHeight - scaledHeight) / 2) + dpToPx(14);
            // Either coordinate differing from -1 means a box was already placed, so it is
            // restored from the saved fractions.
            if (cropLeft != -1 || cropTop != -1) {
                cropLeft = imageLeft + (cropX * (float) scaledWidth);
                cropTop = imageTop + (cropY * (float) scaledHeight);
                cropWidth = cropW * (float) scaledWidth;
                cropHeight = cropH * (float) scaledHeight;
            }
            else if(scaledWidth > scaledHeight){
                cropTop = imageTop;
                cropLeft = ((layoutWidth - scaledHeight) / 2) + dpToPx(14);
                cropWidth = scaledHeight;
                cropHeight = scaledHeight;
            }
            else{
                cropLeft = imageLeft;
                cropTop = ((layoutHeight - scaledWidth) / 2) + dpToPx(14);
                cropWidth = scaledWidth;
                cropHeight = scaledWidth;
            }
            invalidate();
        }
    }
}
