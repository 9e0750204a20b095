/*
 * Builds share requests for the WeChat open SDK and sends them through the IWXAPI passed to the
 * constructor. shareWX and shareWXPYQ send a webpage card; shareWX first fetches a thumbnail with
 * Glide on a worker thread. shareWXWithQR decodes a Base64 QR image, composes a poster on a worker
 * thread, and passes it back through a Handler to be sent as an image. The poster reads the
 * nickname, avatar URL and openId from MpsdkMgr's login info, so that must be set before it runs.
 */
package demo.mob;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextPaint;
import android.util.Base64;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.qm.sgqxx2.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import demo.MainActivity;
import demo.mob.bean.ShareInfoBean;
import demo.mpsdk.MpsdkMgr;
import demo.utils.Utils;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

public class ShareByMob
{
    private static String TAG = "ShareByMob";

    public ShareByMob(IWXAPI api){
        _api = api;
    }
    /**
     * Set once in the constructor and used by every send.
     */
    private IWXAPI _api;

    public void shareQQ(ShareInfoBean info)
    {
        Log.d(TAG,"shareQQ");
    }

    public void shareQZone(ShareInfoBean info)
    {
        Log.d(TAG,"shareQZone");
        ArrayList<String> imageUrlList = new ArrayList<String>();
        imageUrlList.add(info.getImageUrl());
        Bundle b = new Bundle();
    }

    public void shareWX(final ShareInfoBean info,String openid)
    {
        Log.d(TAG,"shareWX:" + info.toString());
        // Runs on a new thread because Glide's submit().get() blocks until the image is loaded. A
        // failed or interrupted load is caught and printed, and no request is sent.
        new Thread(){
            @Override
            public void run() {
                // Set some parameters to initial the sharing.
                try {
                    // Asks Glide for the thumbnail sized to 100x100 before it is turned into bytes
                    // for thumbData.
                    byte[] thumb=Utils.getBitmapByte(Glide.with(MainActivity.Inst).asBitmap().load(info.getImageUrl()).submit(100,100).get());
                    WXWebpageObject wxpg = new WXWebpageObject();
                    wxpg.webpageUrl = info.getUrl();
                    WXMediaMessage msg = new WXMediaMessage(wxpg);
                    msg.title = info.getTitle();
                    msg.description = info.getText();
                    msg.thumbData = thumb;
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "TYPE_SHARE";
                    req.message = msg;
                    // WXSceneSession sends to a chat rather than to the timeline.
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    req.userOpenId = openid;
                    _api.sendReq(req);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        }.start();
    }

    public void shareWXWithQR(final ShareInfoBean info,String openid)
    {
        Log.d(TAG,"shareWX:" + info.toString());

        // Expects a data URI such as "data:image/png;base64,AAAA" and decodes only the segment
        // after the first comma. A string with no comma makes index 1 throw
        // ArrayIndexOutOfBoundsException.
        byte[] bytes = Base64.decode(info.getQrcodeUrl().split(",")[1], Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        float scale = 1.5f;
        // Enlarges the QR by 1.5, and drawBitmap later shrinks it by 0.4. The QR therefore ends up
        // at 0.6 of its decoded size: for example, 300px becomes 450px and then 180px.
        final Bitmap resizebmp = bitMapScale(bmp, scale);

        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one. handleMessage then runs on that thread when the worker posts the
        // finished poster.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // drawBitmap only ever sends what == 1, and obj carries the mutable poster bitmap.
                if (msg.what == 1){
                    Bitmap drawBitmaps = (Bitmap) msg.obj;
                    WXImageObject imgObj = new WXImageObject(drawBitmaps);
                    final WXMediaMessage wxMsg = new WXMediaMessage();
                    wxMsg.mediaObject = imgObj;
                    // Both bitmaps are recycled after the image object is built, so neither may be
                    // used after this point.
                    resizebmp.recycle();
                    drawBitmaps.recycle();
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "TYPE_IMAGE";
                    req.message = wxMsg;
                    req.scene = SendMessageToWX.Req.WXSceneSession;
                    req.userOpenId = openid;
                    _api.sendReq(req);
                }
            }
        };
        new Thread(){
            @Override
            public void run() {
                // Drawing waits on a blocking Glide load of the avatar, so it stays off the
                // Handler's thread.
                drawBitmap(resizebmp,handler);
                super.run();
            }
        }.start();
    }

    /**
     * Scales both axes by the same factor with filtering and returns the resulting bitmap; for
     * example, 200x200 at 1.5 gives 300x300.
     */
    public static Bitmap bitMapScale(Bitmap bitmap, float scale){
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),matrix,true);
    }

    public void shareWXPYQ(ShareInfoBean info,String userOpenId)
    {
        Log.d(TAG,"shareWXPYQ:" + info.toString());
        WXWebpageObject wxpg = new WXWebpageObject();
        wxpg.webpageUrl = info.getUrl();
        WXMediaMessage msg = new WXMediaMessage(wxpg);
        msg.title = info.getTitle();
        msg.description = info.getText();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "TYPE_SHARE";
        req.message = msg;
        // Uses the timeline scene only when the installed app reports an API level at or above
        // this constant; otherwise it sends to a chat. This method runs on the caller's thread and
        // sends no thumbnail.
        if (_api.getWXAppSupportAPI() >= 0x21020001)
        {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        req.userOpenId = userOpenId;
        _api.sendReq(req);
    }

    /**
     * Composes the invite poster on the background image. The avatar and nickname go at 14% of the
     * width, the shrunken QR near the bottom-right corner, and the invite code centred at 49% of
     * the width. The finished bitmap is posted to the handler with what = 1.
     */
    private void drawBitmap(Bitmap resizebmp,Handler handler){
        //头像
        Bitmap headerBitmap = null;
        try {
            // Loads the avatar at its original size and blocks until it arrives; a failed or
            // interrupted load leaves headerBitmap null.
            headerBitmap = Glide.with(MainActivity.Inst).asBitmap().load(MpsdkMgr.getInst().getLoginInfo().getUserinfo().getHeadimgurl()).submit().get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        //头像

        //底图
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the background at half its width and height, so every percentage position below
        // is relative to the halved size.
        options.inSampleSize = 2;

        Bitmap base  =BitmapFactory.decodeResource(MainActivity.Inst.getResources(),
                R.drawable.loading_progress,		//对应的图片
                options).copy(Bitmap.Config.RGB_565, true);										//需要调用copy方法得到可修改的位图才能进行画图
        Canvas canvas = new Canvas(base);		//创建一个画板
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(7);
        paint.setStyle(Paint.Style.STROKE);

        Paint paint2 = new Paint();
        paint2.setDither(true);
        paint2.setFilterBitmap(true);

        // Centres the avatar at 14% of the width and 90% of the height. For example, on a 540px
        // canvas with a 100px avatar, x = 75 - 50 = 25.
        // Without an avatar (its load failed) the poster is drawn without it.
        if (headerBitmap != null) {
            int x=(int)(canvas.getWidth()*0.14-headerBitmap.getWidth()/2);
            int y=(int)(canvas.getHeight()*0.90-headerBitmap.getHeight()/2);
            canvas.drawBitmap(headerBitmap,x,y,paint2);
        }

        Matrix matrix = new Matrix();
        matrix.postScale(0.4f,0.4f); //长和宽放大缩小的比例

        Bitmap contentBitmap = Bitmap.createBitmap(resizebmp, 0, 0, resizebmp.getWidth(), resizebmp.getHeight(),matrix,false);
        // Right-aligns the QR with a 65px right margin and a 10px bottom margin; a 540px-wide
        // canvas and a 180px QR give x2 = 540 - 180 - 65 = 295.
        int x2 = canvas.getWidth()-contentBitmap.getWidth()-65;
        int y2 = canvas.getHeight()-contentBitmap.getHeight()-10;
        canvas.drawBitmap(contentBitmap, x2, y2, paint2);



        Paint paint3 = new Paint();
        paint3.setTypeface(Typeface.DEFAULT);
        paint3.setFakeBoldText(true);			//加粗
        paint3.setTextSize(20);
        paint3.setARGB(50, 176, 125, 116);

        TextPaint tp = myTextPaint();
        // Each text x is its anchor minus half the measured width, which centres the text. y is
        // the baseline, so the nickname sits under the avatar at 97.5% of the height.
        canvas.drawText(MpsdkMgr.getInst().getLoginInfo().getUserinfo().getNickname(), (int)(canvas.getWidth()*0.14-tp.measureText(MpsdkMgr.getInst().getLoginInfo().getUserinfo().getNickname())/2),(int)(canvas.getHeight()*0.975),tp);//添加文字
        // getInviteCode depends only on the stored openId, so both calls here return the same
        // string.
        canvas.drawText(getInviteCode(), (int)(canvas.getWidth()*0.49-tp.measureText(getInviteCode())/2),(int)(canvas.getHeight()*0.95),tp);
        //绘制
        canvas.save();
        //存储画板数据
        canvas.restore();
        Message message = new Message();
        message.what = 1;
        message.obj = base;
        handler.sendMessage(message);
    }

    /**
     * Returns a new paint on each call, set to 60px, anti-aliased, kerned and fully opaque. Bold
     * comes from fake bold on the default typeface, which is set last.
     */
    public static TextPaint myTextPaint() {
        //画笔抗锯齿 | 字距调整
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DEV_KERN_TEXT_FLAG);
        //设置画笔字体大小
        paint.setTextSize(60);
        //设置字体样式
        paint.setTypeface(Typeface.DEFAULT_BOLD);

        paint.setColor(Color.argb(255,176,125,116));
        //设置加粗
        paint.setTypeface(Typeface.DEFAULT);
        paint.setFakeBoldText(true);
        return paint;
    }

    /**
     * Joins characters 11–14 and 24–27 of the account openId into an eight-character code. An
     * openId shorter than 28 characters makes substring throw StringIndexOutOfBoundsException.
     */
    public String getInviteCode(){
        String openId = MpsdkMgr.getInst().getLoginInfo().getAccount().getOpenId();
        String s1 = openId.substring(11,15);
        String s2 = openId.substring(24,28);
        return s1+s2;
    }



    private void shareQQIMG(ShareInfoBean info)
    {
    }

    public void onCancel()
    {

    }

    public void onComplete(Object arg2)
    {

    }

    public void onWarning(int arg2)
    {

    }
}
