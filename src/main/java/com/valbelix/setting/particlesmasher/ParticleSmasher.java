/*
 * A custom View that draws every Particle in its particles list onto the canvas, in list order,
 * each time it is drawn.
 */
package com.valbelix.setting.particlesmasher;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import particles.Particle;

import java.util.List;

public class ParticleSmasher extends View {

    public List<Particle> particles;

    public ParticleSmasher(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // This class never sets particles, so the list must be assigned before the first draw.
        for (Particle particle : particles) {
            particle.draw(canvas);
        }
    }
}
