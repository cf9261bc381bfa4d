/*
 * Callback interface that receives either a loaded bitmap with its source details or an exception.
 */
package imageloader;

import coil.decode.ImageSource;
import android.graphics.Bitmap;

public interface ImageLoadCallback {
    void onLoaded(Bitmap bitmap, ImageSource source, String imageUrl, String label);

    void onError(Exception e);
}
