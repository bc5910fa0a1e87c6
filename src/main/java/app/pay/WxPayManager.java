/*
 * Asks the server for WeChat payment parameters for an order and, if data comes back, passes them
 * to the WeChat SDK as a PayReq.
 */
package app.pay;

import android.content.Context;

import com.jy.hotwheel.vip.model.WXPayInfo;
import com.jy.okhttp.Interface.ICallback;
import com.jy.okhttp.JYOkHttp;
import com.jy.okhttp.common.TagParam;
import net.sydalor.ApiResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.net.ApiUrls;
import app.net.RequestParams;
import app.util.Logger;
import app.util.ToastUtils;

import org.json.JSONException;

/**
 * 微信支付
 */
public class WxPayManager {
	
	private static WxPayManager instance;
	private boolean initialized = false;
	private String payInfo = "";
	
	/**
	 * The instance is built on first use of this holder, through getInstance.
	 */
	public static class WxPayManagerHolder {
		private static WxPayManager instance = new WxPayManager();

		private WxPayManagerHolder() {
		}

		public static WxPayManager getInstance() {
			return WxPayManagerHolder.instance;
		}
	}

	private WxPayManager() {
	}
	
	public static WxPayManager getInstance() {
		return WxPayManagerHolder.getInstance();
	}
	
	// 请求微信SDK支付接口
	public void requestWxPay(Context con, String payType, String orderNumber, final String extData) {

		// The server answers with the signed fields that WeChat needs for this order and pay type.
		String json = RequestParams.newInstance()
				.put("payType", payType)
				.put("orderId", orderNumber)
				.toJsonString();

		// Final copies let the anonymous callback read them.
		final Context context = con;
		final String url = ApiUrls.WX_PAY_INFO;

		TagParam tagParam = new TagParam.Builder(url).intervalLimit(0).build();

		JYOkHttp.post(url, json, tagParam, new ICallback() {

			@Override
			public void onSuccess(TagParam param, String data) throws JSONException {
				Logger.d("WX_PAY_INFO", "onSuccess " + data);
				ApiResponse<WXPayInfo> parser = ApiResponse.parse(data, WXPayInfo.class);
				WXPayInfo wXPayInfo = parser.mData;
				// A reply with no data shows a contact-support message; request failures and start
				// produce no UI, since onError and onBegin are empty.
				if (wXPayInfo != null) {
					
					IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
					
					PayReq req = new PayReq();
					req.appId = wXPayInfo.getAppId();
					req.partnerId = wXPayInfo.getMchId();
					// The prepay id comes from getPack, while packageValue is the fixed string
					// "Sign=WXPay".
					req.prepayId = wXPayInfo.getPack();
					req.packageValue = "Sign=WXPay";
					req.nonceStr = wXPayInfo.getNonceStr();
					req.timeStamp = wXPayInfo.getTimeStamp();
					req.sign = wXPayInfo.getSign(wXPayInfo);
					// The caller's extData is attached to the request as given.
					req.extData = extData;
					api.sendReq(req);
				} else {
					ToastUtils.show("支付出错啦，请联系客服");
				}
			}

			@Override
			public void onError(int errCode,String errInfo, TagParam tagParam) {}

			@Override
			public void onBegin(TagParam param) {}
		});
	}
}
