package app.ui.listeners;

import base.BaseFragment;

/** The app's screen base (base.BaseFragment) under the name the alert form gives it. */
public abstract class Fragment extends BaseFragment {
}
