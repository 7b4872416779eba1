/*
 * Holds a one-element array with a single attribute resource id.
 */
package app.res;

import br.com.misavan.chebibsismonitor.R;

public abstract class ResourceIds {
   public static final int[] ids = new int[]{R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor};
}
