package fragment.exceptions;

import F4.h_2;

import k0.z_2;

public final class FragmentException extends RuntimeException {
    /**
     * Holds the fragment the failure concerns, alongside the message.
     */
    public final z_2 fragment;

    public FragmentException(z_2 fragment, String message) {
        super(message);
        h_2.e(fragment, "fragment");
        this.fragment = fragment;
    }
}
