/*
 * Shows a fixed web page in an embedded WebView under a custom top progress bar, with a
 * bad-network image that reloads when tapped. The chrome client drives the bar. Below 80 it
 * follows real progress. At 80 or more it animates once to 100 and then calls finishOperation,
 * which fades the bar out. A received error hides the page and runs the bar to 80 and then to 100
 * before showing the bad-network image. init also writes a WindowManager into a WebView internal
 * through reflection, and onDestroy clears that and destroys the WebView.
 */
package com.prisalia.meet.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prisalia.meet.R;
import com.prisalia.meet.base.BaseFragment;
import com.prisalia.meet.control.MeetWebView;
import com.prisalia.meet.control.MeetWebViewProgressBar;
import com.prisalia.meet.listener.OnEndListener;
import com.prisalia.meet.utils.Utils;

import java.lang.reflect.Field;

public class MallFragment extends BaseFragment {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.top_progress)
    MeetWebViewProgressBar mTopProgress;
    @BindView(R.id.webView)
    MeetWebView mWebView;
    @BindView(R.id.iv_center_badnet)
    ImageView mIvCenterBadnet;

    /**
     * True from the moment the final run to 100 is started until its end callback resets it;
     * progress values of 80 or more that arrive in between start no second animation.
     */
    private boolean isContinue = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mall, container, false);
    }

    @Override
    public void init() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // onDestroy calls the same method with null, so the value written here is cleared when the
        // fragment goes away.
        setConfigCallback(windowManager);
        title.setText(getString(R.string.mall));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // With no network the callback returns before touching the bar, which keeps
                // whatever state it had.
                if (!Utils.isNetworkAvailable(getContext())) {
                    return;
                }
                if (View.GONE == mTopProgress.getVisibility()) {
                    mTopProgress.setVisibility(View.VISIBLE);
                }
                // Example: progress 30 calls setNormalProgress(30). Progress 85 starts a 5000-unit
                // run to 100 and sets isContinue. A later 100 returns early, because isContinue is
                // still true.
                if (newProgress >= 80) {
                    if (isContinue) {
                        return;
                    }
                    mTopProgress.setCurProgress(100, 5000, new OnEndListener() {
                        @Override
                        public void onEnd() {
                            finishOperation(true);
                            isContinue = false;
                        }
                    });
                    isContinue = true;
                } else {
                    mTopProgress.setNormalProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, final SslError error) {
                // Cancels any load whose certificate fails validation rather than proceeding.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only this four-argument callback is overridden; it routes failures into the
                // error progress sequence.
                errorOperation();
            }
        });
        // Loaded once per init; later navigation happens inside this WebView.
        mWebView.loadUrl("https://h5.m.taobao.com/");
    }

    @Override
    public void onDestroy() {
        //重置WindowManager
        setConfigCallback(null);
        // The reflected reference is cleared and the WebView released before super.onDestroy runs.
        releaseWebViews();
        super.onDestroy();
    }

    /**
     * Follows declared fields by type: mWebViewCore in WebView, then mBrowserFrame in that field's
     * type, then the static sConfigCallback. get(null) works only because that last field is
     * static. If it holds an object, its mWindowManager is set to the argument. Any missing field
     * or access failure is caught and printed, so on WebView builds without these fields the
     * method does nothing.
     */
    private void setConfigCallback(WindowManager windowManager) {
        //反射，修改类属性的访问权限
        try {
            Field field =WebView.class.getDeclaredField("mWebViewCore");
            field=field.getType().getDeclaredField("mBrowserFrame");
            field=field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);

            Object configCallback = field.get(null);

            // Nothing has created the callback yet, so there is no object to update.
            if(null == configCallback){
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 异常或错误时的操作
     */
    private void errorOperation() {
        // INVISIBLE keeps the WebView's layout space. The bar is forced visible, runs to 80 over
        // 5000, then to 100 over 5000, and only then calls finishOperation(false). isContinue is
        // not touched here.
        mWebView.setVisibility(View.INVISIBLE);
        if (View.GONE == mTopProgress.getVisibility()) {
            mTopProgress.setVisibility(View.VISIBLE);
        }
        mTopProgress.setCurProgress(80, 5000, new OnEndListener() {
            @Override
            public void onEnd() {
                mTopProgress.setCurProgress(100, 5000, new OnEndListener() {
                    @Override
                    public void onEnd() {
                        finishOperation(false);
                    }
                });
            }
        });
    }

    /**
     * 完成后的操作
     */
    private void finishOperation(boolean isLoadSucceed) {
        // Snaps the bar to 100; the bad-network image is shown only when isLoadSucceed is false.
        mTopProgress.setNormalProgress(100);
        mIvCenterBadnet.setVisibility(isLoadSucceed ? View.GONE : View.VISIBLE);
        hideProgressWithAnim();
    }

    /**
     * 隐藏进度条并显示进度条动画
     */
    private void hideProgressWithAnim() {
        // The bar is set to GONE only in onAnimationEnd, so the fade is seen first;
        // onProgressChanged makes it visible again on the next load.
        AnimationSet animationSet = getDismissAnim(getContext());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTopProgress.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTopProgress.startAnimation(animationSet);
    }

    /**
     * 进度条动画
     * @return 返回动画集
     */
    private AnimationSet getDismissAnim(Context context) {
        // A single alpha fade from 1 to 0 over 1000 ms; the null attribute set gives the
        // AnimationSet its defaults.
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        return animationSet;
    }

    /**
     * Detaches the WebView from its parent before destroy; an IllegalArgumentException from either
     * step is printed and ignored. Nulling the field makes a second call a no-op.
     */
    private synchronized void releaseWebViews(){
        if (mWebView != null) {
            try {
                if (mWebView.getParent() != null) {
                    ((ViewGroup) mWebView.getParent()).removeView(mWebView);
                }
                mWebView.destroy();
            } catch (IllegalArgumentException ie) {
                ie.printStackTrace();
            }
            mWebView = null;
        }
    }

    @OnClick(R.id.back)
    void back() {
        // Walks the WebView's own history first; only with no history left does the activity
        // receive the back press.
        if(mWebView.canGoBack()){
            mWebView.goBack();
        }else{
            super.getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.iv_center_badnet)
    void refresh() {
        // Undoes errorOperation's INVISIBLE and reloads the current page, which runs the progress
        // callbacks again.
        mIvCenterBadnet.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
        mWebView.reload();
    }
}
