/*
 * Builds and controls the game's overlay views through one shared instance. preInit sets the
 * window to untitled fullscreen and must run before the activity's content view is set. Init then
 * inflates the overlay layout into the given frame and keeps its splash, banner, express and web
 * containers, a button and a logo for the getters and show/hide methods. The WebView methods post
 * their work to the main thread, so they can be called from any thread, but they rely on Init
 * having found the WebView.
 */
package demo.view;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qm.sgqxx2.R;

import demo.MainActivity;
import demo.utils.Utils;
import demo.view.dialog.SplashDialog;

public class ViewMgr {
	public static String  TAG = "ViewMgr";

	private  static ViewMgr _inst=null;
	/**
	 * Creates the instance on the first call; later calls return that same instance.
	 */
	public static ViewMgr getInst(){
		if(_inst == null)
		{
			_inst = new ViewMgr();
		}
		return _inst;
	}

 	private FrameLayout _splash_container;
 	private FrameLayout _banner_container;
	private FrameLayout _express_container;
 	private WebView _webview_container;

	private RelativeLayout _btnMislead;
  	private LinearLayout _gameLogo;

 	public static SplashDialog mSplashDialog;

  	/**
  	 * Bound to the main looper, so posted runnables run on the UI thread whichever thread posts
  	 * them.
  	 */
  	private Handler m_Handler = new Handler(Looper.getMainLooper());

	public void preInit() {
		// Android rejects requestFeature once content has been added, which is why this step must
		// come before setContentView.
		MainActivity.Inst.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		MainActivity.Inst.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public void Init(FrameLayout _fl){

      // With a null frame nothing is built and every view field stays null, so the mislead methods
      // return early and the getters return null.
      if(_fl!=null){

		  View splashview = LayoutInflater.from(MainActivity.Inst).inflate(R.layout.activity_main, null);
		  _fl.addView(splashview);

		  // Static, so each Init replaces the dialog that other code reaches through this field.
		  mSplashDialog = new SplashDialog(MainActivity.Inst);

		  _splash_container = splashview.findViewById(R.id.splash_container);
		  _webview_container = splashview.findViewById(R.id.webview_container);

		  _banner_container = splashview.findViewById(R.id.banner_container);
		  _express_container = splashview.findViewById(R.id.native_express_container);

		  _btnMislead = splashview.findViewById(R.id.btn_mislead);

		  _gameLogo = splashview.findViewById(R.id.ll_logo);

		  View btnClose = splashview.findViewById(R.id.imageButton);
		  btnClose.setOnClickListener(new View.OnClickListener() {
			  @Override
			  public void onClick(View view) {
				  closeWebView();
			  }
		  });

		  // The plain WebViewClient keeps page navigation inside this WebView instead of handing
		  // links to another app.
		  _webview_container.getSettings().setJavaScriptEnabled(true);
		  _webview_container.setWebViewClient(new WebViewClient());
		  // Starts the WebView hidden and blank; because the work is posted, it takes effect only
		  // after Init returns.
		  closeWebView();
	  }
	}

	public FrameLayout getSplashContainer(){return _splash_container;}
	public FrameLayout getBannerContainer(){return _banner_container;}
	public FrameLayout getExpressContainer(){return _express_container;}

    public void showBtnMislead(int top, int height)
	{
		if (_btnMislead == null)
		{
			return;
		}
		// Example: if top is 50 and px2dp returns 100, myHeight is 50 + 100 + 100 = 250; the cast
		// drops any fraction.
		int myHeight = (int)(top + Utils.px2dp(MainActivity.Inst, height) + 100.0F);
		Log.e("express", Utils.px2dp(MainActivity.Inst, height) + ": height,"+ top + ": top, myHeight: " + myHeight);


		Utils.setViewPoistion(_btnMislead, myHeight);

		_btnMislead.setVisibility(View.VISIBLE);
	}

	public void hideBtnMislead()
	{
		if (_btnMislead == null)
		{
			return;
		}

		// INVISIBLE keeps the button's layout space, unlike GONE.
		_btnMislead.setVisibility(View.INVISIBLE);
	}

	public LinearLayout getGameLogo(){ return _gameLogo;}

	//显示和影藏 WebView容器
	public void showWebView(final String url){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				_webview_container.setVisibility(View.VISIBLE);
				// Runs later on the main thread, so the log line below is written before the page
				// loads.
				_webview_container.loadUrl(url);
			}
		});
		Log.i(TAG, url);
		}

	public void closeWebView(){
		m_Handler.post(new Runnable() {
			@Override
			public void run() {
				_webview_container.setVisibility(View.INVISIBLE);
				// Loading about:blank clears the last page while the view is hidden.
				_webview_container.loadUrl("about:blank");
			}
		});
		Log.i(TAG, "blank");
	}
}
