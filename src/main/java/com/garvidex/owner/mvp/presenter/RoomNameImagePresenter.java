package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;

/**
 * Declares no requests of its own; all behaviour comes from BasePresenter.
 */
public class RoomNameImagePresenter extends BasePresenter {
}
