/*
 * Holds a particle's mutable position, radius and colour in public fields that every draw reads.
 */
package particles;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One particle of ParticleSmasher: a filled circle at (x, y).
 */
public class Particle {

    public float x;
    public float y;
    public float radius;
    public int color;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Particle(float x, float y, float radius, int color) {
        this.x = x;
        this.y = y;
        this.radius = radius;
        this.color = color;
    }

    public void draw(Canvas canvas) {
        // The colour is applied at every draw, so a changed color field shows on the next frame.
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }
}
