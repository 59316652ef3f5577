/*
 * Gives the app one shared logger held in a static field: getInstance builds it with the first
 * Context it receives and returns that same object on every later call, even if a different
 * Context is passed. Each override hands its arguments unchanged to MyplexLogger, which forwards
 * them to EventCore.
 */
package com.ellavik.myplex.eventlogger;

import android.content.Context;

import com.ellavik.myplex.eventlogger.core.Constant;
import com.ellavik.myplex.eventlogger.core.MyplexLogger;
import com.ellavik.myplex.eventlogger.model.Media;

import java.util.HashMap;

public class MyplexEvent extends MyplexLogger {

	/**
	 * Stays null until the first getInstance call.
	 */
	private static MyplexEvent myplexEvent = null;

	public static MyplexEvent getInstance(Context context) {
		if (myplexEvent == null) {
			myplexEvent = new MyplexEvent(context);
		}
		return myplexEvent;
	}

	/**
	 * Protected, so code outside the package that is not a subclass must go through getInstance.
	 */
	protected MyplexEvent(Context context) {
		super(context);
	}

	@Override
	public void setSuperProperty(String property, String value) {
		super.setSuperProperty(property, value);
	}

	@Override
	public void removeSuperProperty(String property) {
		super.removeSuperProperty(property);
	}

	@Override
	public void identify(String distinct_id) {
		super.identify(distinct_id);
	}

	@Override
	public void setEmailAddress(String emailAddress) {
		super.setEmailAddress(emailAddress);
	}

	@Override
	public void setMobileNumber(String mobileNumber) {
		super.setMobileNumber(mobileNumber);
	}

	@Override
	public void logError(Constant.ERROR_CATEGORY errorCategory, String errorType,
			Media media, com.ellavik.myplex.eventlogger.model.Error error, HashMap<String, String> properties) {
		super.logError(errorCategory, errorType, media, error, properties);
	}

	@Override
	public void setHostURL(String url) {
		super.setHostURL(url);

	}

}
