package cherish.android.autogreen.profile;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import org.robolectric.Robolectric;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/** Photos as the phone's camera, gallery and crop screen would leave them: small JPEG files. */
public final class Photos {
    /**
     * Only static helpers, so this class is never instantiated.
     */
    private Photos() {
    }

    /**
     * The phone's media store, as far as the camera request needs it: Android hands a file:// output
     * of an app targeting an old SDK to the media scanner (MediaStore.scanFile), which answers the
     * file's Uri; here it answers the file itself.
     */
    public static void mediaStore() {
        // Registers the provider under the "media" authority, where the camera request's scan call
        // looks.
        Robolectric.setupContentProvider(MediaScanner.class, "media");
    }

    public static final class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            // Every method gets the same answer: arg is taken as a file path and returned as its
            // file Uri.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only call is used; the other operations answer nothing.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Overwrites or creates the file, and creates missing parent folders.
     */
    public static File write(File file, int width, int height) throws IOException {
        // An RGB image without alpha, which the JDK's JPEG writer accepts.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2e, 0x8b, 0xc9));
        g.fillRect(0, 0, width, height);
        g.setColor(Color.WHITE);
        // A white block on the filled background; for example, 800 by 600 gives a block at 80,150
        // that is 266 by 300.
        g.fillRect(width / 10, height / 4, width / 3, height / 2);
        g.dispose();
        file.getParentFile().mkdirs();
        // ImageIO.write returns false when no writer exists for the format.
        if (!ImageIO.write(image, "jpg", file)) {
            throw new IOException("no JPEG writer");
        }
        return file;
    }
}
