/*
 * An Application subclass that, on start, stores itself for getInstance and loads the shared
 * typeface into Global.AppsFont. It owns a single Volley queue, created on first use, which both
 * add methods feed. Only the special method changes the request's retry policy before it queues
 * the request.
 */
package sylarix.master.utils;

import android.app.Application;
import android.graphics.Typeface;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {
    /**
     * Stays null until onCreate runs.
     */
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Global.AppsFont = Typeface.createFromAsset(getAssets(), Constant.AppFont);
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * For the payment calls: they are never retried, so none is sent twice.
     */
    public <T> void addToRequestQueueSpecial(Request<T> req) {
        // A 30000 ms timeout with zero retries means the first retry call throws the error it was
        // given, so a timed-out request is not sent again.
        req.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(req);
    }
}
