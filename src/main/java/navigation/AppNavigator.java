package navigation;

import androidx.navigation.NavController;

/** The navigation controller of the screen that opens another one. */
public final class AppNavigator {
    public final NavController navController;

    public AppNavigator(NavController navController) {
        this.navController = navController;
    }
}
