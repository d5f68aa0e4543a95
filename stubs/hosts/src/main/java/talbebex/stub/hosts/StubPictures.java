/*
 * STAND-IN for the camera and the gallery (tests only; no part of the app): the picture a test or the
 * start gives back when the app asks for a photo. image(file) writes a small PNG to the file the app
 * handed the camera; galleryResult(context) writes one to the cache and gives the Intent a gallery
 * returns (its data the file's URI), to deliver with
 * shadowOf(activity).receiveResult(requestIntent, Activity.RESULT_OK, galleryResult(context)).
 * The stand-in backend stores what the app uploads and serves it back.
 */
package talbebex.stub.hosts;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StubPictures {
    private StubPictures() {
    }

    /** Writes a 64x64 PNG in one colour to file and returns it. */
    public static File image(File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x2e, 0x7d, 0x32));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The result of a gallery pick: a picture in the cache, as the Intent's data. */
    public static Intent galleryResult(Context context) throws IOException {
        File f = image(new File(context.getCacheDir(), "stand-in-picture.png"));
        return new Intent().setData(Uri.fromFile(f));
    }
}
