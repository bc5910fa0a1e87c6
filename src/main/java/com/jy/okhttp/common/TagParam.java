/*
 * Request label built through its nested Builder, holding a tag, an optional string and int
 * parameter, an extra object and a minimum interval. JYOkHttp passes only getTag() to OkHttp as
 * the request tag and hands the whole object back through each ICallback method. toString joins
 * the tag, string parameter and extra with "^" and per-section prefixes, and hashCode hashes that
 * string, so the int parameter and limit never affect either.
 */
package com.jy.okhttp.common;

import android.text.TextUtils;

import com.jy.okhttp.Utils.LogUtil;

public class TagParam {
	
	private static final String FLAG_SPLITER = "^";
	private static final String FLAG_TAG = "T-";
	private static final String FLAG_PARAM = "P-";
	private static final String FLAG_INT_PARAM = "I-";
	private static final String FLAG_EXTRA = "E-";
	
	private static final int REQUEST_DEFAULT_INTERVAL = 1000;
	
	private final String mTag;
	private final String mParam;
	private final int mIntParam;
	public Object mExtra;
	
	/**
	 * Cached hash where zero means not yet computed, so a string that hashes to zero is recomputed
	 * on every call.
	 */
	private int mHashcod = 0;
	private String mString;
	private int mLimit;

	public Object getExtra() {
		return mExtra;
	}
	
	public int getInt() {
		return mIntParam;
	}
	
	public int getLimit() {
		return mLimit;
	}

	public String getParam() {
		return mParam;
	}

	public String getTag() {
		return mTag;
	}
	
	@Override
	public int hashCode() {
		if(mHashcod != 0){
			return mHashcod;
		}
		// Uses the same 31-multiplier polynomial as String.hashCode, so the result equals
		// toString().hashCode().
		char val[] = toString().toCharArray();
		int h = 0;
		if (val.length > 0) {
			char value[] = val;
			for (int i = 0; i < value.length; i++) {
				h = 31 * h + value[i];
			}
			mHashcod = h;
		}
		LogUtil.i("XXX", "--->hashCode: " + this + " code = " + mHashcod);
		return mHashcod;
	}
	
	public void setLimit(int limit) {
		mLimit = limit;
	}
	
	@Override
	public String toString() {
		if(!TextUtils.isEmpty(mString)){
			return mString;
		}
		StringBuilder sb = new StringBuilder();
		// For tag "login" with no param or extra this builds "T-login^P-^E-"; a null tag appears
		// as the text "null".
		sb.append(FLAG_TAG).append(mTag);
		
		sb.append(FLAG_SPLITER);
		sb.append(FLAG_PARAM).append(TextUtils.isEmpty(mParam) ? "" : mParam);
		
		sb.append(FLAG_SPLITER);
		sb.append(FLAG_EXTRA).append(mExtra == null ? "" : mExtra.toString());
		
		return sb.toString();
	}

	private TagParam(String tag, String param, int intParam, Object extra, int limit){
		this.mTag = tag;
		// An empty param is stored as null, which toString prints as an empty section.
		if(!TextUtils.isEmpty(param)){
			this.mParam = param;
		}else{
			this.mParam = null;
		}
		
		this.mIntParam = intParam;
		this.mExtra = extra;
		this.mLimit = limit;
	}
	
	/**
	 * TagParams 的Builder
	 */
	public static class Builder{
		private final String tag;
		private String param;
		private int intParam;
		private Object extra;
		private int interval;
		
		/**
		 * 构建TagParams
		 * @param tag	请求tag
		 */
		public Builder(String tag) {
			this.tag = tag;
			// Defaults to 1000 unless intervalLimit is called; build stores it as mLimit.
			this.interval = REQUEST_DEFAULT_INTERVAL;
		}
		
		/**
		 * 构建TagParams
		 * @return	new TagParams
		 */
		public TagParam build(){
			return new TagParam(tag, param, intParam, extra, interval);
		}
		
		public Builder extra(Object extra) {
			this.extra = extra;
			return this;
		}
		
		/**
		 * 设置请求最小间隔
		 * @return	Builder
		 */
		public Builder intervalLimit(int interval) {
			this.interval = interval;
			return this;
		}
		
		public Builder param(String param) {
			this.param = param;
			return this;
		}
		
		/**
		 * This overload sets the int parameter, not the string one, so both can be set on the same
		 * builder.
		 */
		public Builder param(int param) {
			this.intParam = param;
			return this;
		}
	}
}
