package com.melsarix.social.project.loveradio.b;

import android.content.Context;
import android.os.Bundle;

import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.project.loveradio.ReadView;

/**
 * Presenter of the love radio detail screen. The screen hands it out as its ReadBasePresenter, so
 * it is a ReadBasePresenter itself.
 */
public abstract class LoveRadioDetailPresenter extends ReadBasePresenter {

    public LoveRadioDetailPresenter(Context context, ReadView readView) {
        super(context, readView);
    }

    /**
     * Loads the cards; called once the screen is set up.
     */
    public abstract void start(Bundle savedInstanceState);

    /**
     * Confirms sending the love radio: asks for a payment type and pays.
     */
    public abstract void submit();

    public abstract void release();
}
