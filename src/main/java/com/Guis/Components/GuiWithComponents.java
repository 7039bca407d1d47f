package com.Guis.Components;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.General.AndroidGui;
import com.General.Command;
import com.General.MainActivity;
import com.Guis.GameConfig;
import com.Printer.ImageAndColors.ImagesAndColorsGeneral;

import java.util.Vector;

/**
 * A screen made of GuiComponents. getComponents() builds them again whenever the view's size
 * changes (so they can be laid out from getWidth() and getHeight()); a tap goes to every component.
 */
public class GuiWithComponents extends AndroidGui {
    /**
     * The screen's colours; taken from the ancestor screen when it has them.
     */
    protected ImagesAndColorsGeneral imagesAndColorsGeneral;
    private Vector<GuiComponent> components;

    /**
     * @param components the components shown until the first layout (null for none); also what
     *                   the default getComponents() gives
     */
    public GuiWithComponents(MainActivity mainActivity, Vector<GuiComponent> components, AndroidGui ancestor) {
        super(mainActivity, ancestor);
        this.components = components == null ? new Vector<GuiComponent>() : components;
        if (ancestor instanceof GuiWithComponents)
            imagesAndColorsGeneral = ((GuiWithComponents) ancestor).imagesAndColorsGeneral;
    }

    public static GameConfig getGameConfig(MainActivity mainActivity) {
        return GameConfig.get(mainActivity);
    }

    /**
     * The components for the present size.
     */
    protected Vector<GuiComponent> getComponents() {
        return components;
    }

    /** A button in this screen's colours, its corners a fifth of its height. */
    protected GuiButton button(RectF r, String text, Command c) {
        return new GuiButton(r, text, c, false, true, (int) r.height() / 5, imagesAndColorsGeneral);
    }

    /**
     * Draws over the components.
     */
    protected void drawAfter(Canvas canvas) {
    }

    /**
     * Gets every touch event after the components.
     */
    protected void moreOnTouchEvent(MotionEvent event) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        components = getComponents();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (imagesAndColorsGeneral != null)
            canvas.drawColor(imagesAndColorsGeneral.getBackgroundColor());
        for (GuiComponent c : components)
            c.draw(canvas);
        drawAfter(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (GuiComponent c : new Vector<>(components))
            c.onTouch(event);
        moreOnTouchEvent(event);
        invalidate();
        return true;
    }
}
