/*
 * Presenter with no members of its own; it only inherits BasePresenter.
 */
package com.garvidex.owner.mvp.presenter;

import com.garvidex.owner.mvp.BasePresenter;

public class EvaluatePresenter extends BasePresenter {
}
