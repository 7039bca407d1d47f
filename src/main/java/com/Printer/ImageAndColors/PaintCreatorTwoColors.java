package com.Printer.ImageAndColors;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Makes a paint that shades a shape from color1 to color2: kind 0 top to bottom, any other kind
 * from the centre outwards.
 */
public class PaintCreatorTwoColors {
	private final int color1, color2, kind;

	public PaintCreatorTwoColors(int color1, int color2, int kind) {
		this.color1 = color1;
		this.color2 = color2;
		this.kind = kind;
	}

	public int getColor1() {
		return color1;
	}

	public Paint getPaint(RectF r) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		if (kind == 0)
			p.setShader(new LinearGradient(r.left, r.top, r.left, r.bottom, color1, color2, Shader.TileMode.CLAMP));
		else
			p.setShader(new RadialGradient(r.centerX(), r.centerY(), Math.max(1, Math.max(r.width(), r.height()) * 0.7f),
					color1, color2, Shader.TileMode.CLAMP));
		return p;
	}
}
