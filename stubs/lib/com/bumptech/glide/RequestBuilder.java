// Stand-in for Glide's RequestBuilder: loads a model (an http(s) URL, a file path or File, a
// drawable resource id or a Uri) into an ImageView or a Target. The placeholder shows at once;
// files and URLs are read and decoded with BitmapFactory on a background thread (a URL over
// HTTP), sized and cropped as the options say, and handed to the target on the main thread, or
// the error image when loading fails. Resource ids load on the calling thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestBuilder<T> extends BaseRequestOptions<RequestBuilder<T>> {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "glide-stand-in");
        thread.setDaemon(true);
        return thread;
    });
    /** The request each view or target last started; a result for an older one is dropped. */
    private static final Map<Object, Object> CURRENT = new WeakHashMap<>();

    private final RequestManager manager;
    private final Class<T> resourceClass;
    private Object model;

    RequestBuilder(RequestManager manager, Class<T> resourceClass) {
        this.manager = manager;
        this.resourceClass = resourceClass;
    }

    public RequestBuilder<T> load(Object model) {
        this.model = model;
        return this;
    }

    /** Thumbnails are not loaded separately; the full image is. */
    public RequestBuilder<T> thumbnail(float sizeMultiplier) {
        return this;
    }

    /** A new load into a view replaces the view's earlier one, whose result is then dropped. */
    @SuppressWarnings("unchecked")
    public Target<T> into(ImageView view) {
        // The view's scale type is never read, so no crop or fit follows from it, whereas Glide
        // picks centerCrop, fitCenter or centerInside from the scale type when no transformation
        // is set.
        Target<T> target = resourceClass == Bitmap.class
                ? (Target<T>) new BitmapImageViewTarget(view)
                : (Target<T>) new DrawableImageViewTarget(view);
        return start(view, target);
    }

    public <Y extends Target<T>> Y into(Y target) {
        // The target is never asked for its size, so without an override the bitmap keeps the
        // source's full size, whereas Glide waits for the target's size and decodes to it.
        return start(target, target);
    }

    private <Y extends Target<T>> Y start(Object key, Y target) {
        final Object request = new Object();
        // A newer request only makes the older result be dropped, and the older decode or download
        // still runs to the end, whereas Glide cancels the earlier request.
        synchronized (CURRENT) {
            CURRENT.put(key, request);
        }
        Context context = manager.context;
        target.onLoadStarted(drawable(context, placeholderId));
        final Object source = model;
        if (source == null) {
            deliver(key, target, request, null);
        } else if (source instanceof Integer) {
            deliver(key, target, request, transform(decodeResource(context, (Integer) source)));
        } else {
            EXECUTOR.execute(() -> {
                Bitmap bitmap = null;
                try {
                    bitmap = transform(decode(context, source));
                } catch (IOException | RuntimeException e) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                new Handler(Looper.getMainLooper()).post(() -> deliver(key, target, request, result));
            });
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object key, Target<T> target, Object request, Bitmap bitmap) {
        synchronized (CURRENT) {
            if (CURRENT.get(key) != request) {
                return;
            }
            CURRENT.remove(key);
        }
        if (bitmap == null) {
            target.onLoadFailed(drawable(manager.context, errorId));
        } else if (resourceClass == Bitmap.class) {
            target.onResourceReady((T) bitmap, null);
        } else {
            target.onResourceReady((T) new BitmapDrawable(manager.context.getResources(), bitmap), null);
        }
    }

    private static Drawable drawable(Context context, int id) {
        if (id == 0) {
            return null;
        }
        try {
            return context.getResources().getDrawable(id, context.getTheme());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Bitmap decodeResource(Context context, int id) {
        Drawable drawable = drawable(context, id);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    private Bitmap decode(Context context, Object source) throws IOException {
        String key = source + "@" + overrideWidth + "x" + overrideHeight + (centerCrop ? "c" : "") + (circleCrop ? "o" : "");
        Glide glide = manager.glide;
        // This in-memory cache is the only cache here, so a miss reads the file or downloads the
        // URL again, whereas Glide also keeps a disk cache by default.
        if (!skipMemoryCache) {
            Bitmap cached = glide.memoryCache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        Bitmap bitmap;
        if (source instanceof File) {
            bitmap = BitmapFactory.decodeFile(((File) source).getPath(), mutable());
        } else if (source instanceof Uri && !isHttp(source.toString())) {
            Uri uri = (Uri) source;
            if ("file".equals(uri.getScheme())) {
                bitmap = BitmapFactory.decodeFile(uri.getPath(), mutable());
            } else {
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    bitmap = in == null ? null : BitmapFactory.decodeStream(in, null, mutable());
                }
            }
        } else if (source instanceof byte[]) {
            byte[] bytes = (byte[]) source;
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, mutable());
        } else {
            String text = source.toString();
            if (isHttp(text)) {
                byte[] bytes = fetch(text);
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, mutable());
            } else if (text.startsWith("file://")) {
                bitmap = BitmapFactory.decodeFile(Uri.parse(text).getPath(), mutable());
            } else {
                bitmap = BitmapFactory.decodeFile(text, mutable());
            }
        }
        if (bitmap != null && !skipMemoryCache) {
            glide.memoryCache.put(key, bitmap);
        }
        return bitmap;
    }

    /** Decoded bitmaps are mutable, as Glide's are, so targets may draw on them. */
    private static BitmapFactory.Options mutable() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return options;
    }

    private static boolean isHttp(String text) {
        return text.startsWith("http://") || text.startsWith("https://");
    }

    /** Characters of a URL that are sent as they are; others are percent-encoded, as Glide does. */
    private static final String ALLOWED_URI_CHARS = "@#&=*+-_.,:!?()/~'%;$";

    private static byte[] fetch(String url) throws IOException {
        String safeUrl = Uri.encode(url, ALLOWED_URI_CHARS);
        for (int redirects = 0; redirects < 5; redirects++) {
            HttpURLConnection connection = (HttpURLConnection) new URL(safeUrl).openConnection();
            connection.setConnectTimeout(2500);
            connection.setReadTimeout(2500);
            connection.setInstanceFollowRedirects(false);
            try {
                int code = connection.getResponseCode();
                if (code / 100 == 3 && connection.getHeaderField("Location") != null) {
                    safeUrl = new URL(new URL(safeUrl), connection.getHeaderField("Location")).toString();
                    continue;
                }
                if (code / 100 != 2) {
                    throw new IOException("HTTP " + code + " for " + safeUrl);
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    return out.toByteArray();
                }
            } finally {
                connection.disconnect();
            }
        }
        throw new IOException("Too many redirects for " + url);
    }

    private Bitmap transform(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (overrideWidth > 0 && overrideHeight > 0) {
            if (centerCrop) {
                float scale = Math.max(overrideWidth / (float) width, overrideHeight / (float) height);
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                        Math.max(1, Math.round(height * scale)), true);
                int x = Math.max(0, (scaled.getWidth() - overrideWidth) / 2);
                int y = Math.max(0, (scaled.getHeight() - overrideHeight) / 2);
                bitmap = Bitmap.createBitmap(scaled, x, y, Math.min(overrideWidth, scaled.getWidth()),
                        Math.min(overrideHeight, scaled.getHeight()));
            } else if (width > overrideWidth || height > overrideHeight) {
                float scale = Math.min(overrideWidth / (float) width, overrideHeight / (float) height);
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                        Math.max(1, Math.round(height * scale)), true);
            }
        }
        if (circleCrop) {
            int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2,
                    (bitmap.getHeight() - size) / 2, size, size);
            Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(square, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(circle).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            bitmap = circle;
        }
        return bitmap;
    }
}
