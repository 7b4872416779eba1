package alert.ringtone;

import R4.P_2;
import R4.h0_2;

import androidx.lifecycle.T_2;
import androidx.lifecycle.Z_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import alerts.AlertRepository;
import W1.EntityBinding;

/**
 * Holds the current search term and the selected alerts, and publishes every AlertUiState change
 * through uiStateFlow.
 */
public final class AlertViewModel extends Z_2 {
   public final String systemCode;
   public final AlertRepository alertRepository;
   public String searchTerm;
   public final h0_2 uiState;
   public final P_2 uiStateFlow;
   public final ArrayList selectedAlerts;

   public AlertViewModel(String systemCode, AlertRepository alertRepository) {
      super();
      F4.h_2.e(systemCode, "systemCode");
      F4.h_2.e(alertRepository, "alertRepository");
      this.systemCode = systemCode;
      this.alertRepository = alertRepository;
      this.searchTerm = "";
      // Starts in LOADING with a LOAD event and selection mode off at count 0, so the UI shows a
      // load before any data arrives.
      AlertUiState initialState = new AlertUiState(t4.q_2.o, new SelectionMode(0, false), AlertEvent.LOAD, LoadStatus.LOADING, 0, null);
      this.uiState = new h0_2(initialState);
      this.uiStateFlow = new P_2(this.uiState);
      this.selectedAlerts = new ArrayList();
      // The term matches the initial empty term, so this loads only if the initial alert list is
      // empty.
      this.search("");
   }

   public final void search(String searchTerm) {
      F4.h_2.e(searchTerm, "searchTerm");
      // reload only when nothing is loaded yet or the term changed
      if (((AlertUiState)this.uiState.j()).alerts.isEmpty() || !F4.h_2.a((Object)this.searchTerm, searchTerm)) {
         this.searchTerm = searchTerm;
         // The term is stored before the load starts, so a repeat call with the same term does
         // nothing once alerts are loaded.
         O4.w_2.o(T_2.h(this), null, 0, new PageLoader(this, this.systemCode, searchTerm, null), 3);
      }
   }

   public final void toggleAlertSelection(EntityBinding alert) {
      F4.h_2.e(alert, "alert");
      ArrayList selectedAlerts = this.selectedAlerts;
      Iterator iterator = selectedAlerts.iterator();

      Object obj;
      // This loop runs once: it looks for an entry whose id and key both match, then falls through
      // to the return below.
      while(true) {
         if (iterator.hasNext()) {
            obj = iterator.next();
            EntityBinding it = (EntityBinding)obj;
            if (!F4.h_2.a(it.id, alert.id) || !F4.h_2.a(it.key, alert.key)) {
               continue;
            }
         } else {
            obj = null;
         }

         // The flag is set on the object passed in, not on the stored match; removal uses a
         // predicate instead of the instance.
         if ((EntityBinding)obj == null) {
            alert.selected = true;
            alert.notifyPropertyChanged(16);
            selectedAlerts.add(alert);
         } else {
            alert.selected = false;
            alert.notifyPropertyChanged(16);
            t4.o_2.b0(selectedAlerts, new Q4.p_2(1, alert));
         }

         // retry until the state update is applied
         h0_2 state;
         // An empty selection turns selection mode off. Any other size turns it on with that size
         // as the count.
         if (selectedAlerts.size() == 0) {
            do {
               state = this.uiState;
               Object current = state.j();
               AlertUiState currentState = (AlertUiState)current;
               SelectionMode selection = new SelectionMode(0, false);
               // Mask 57 is 1|8|16|32: alerts, status, deletionCount and error come from the
               // current state, and only selection and event are replaced.
               if (state.i(current, AlertUiState.copy$default(currentState, (List)null, selection, AlertEvent.SELECT, (LoadStatus)null, 0, (Throwable)null, 57))) {
                  break;
               }
            } while(true);
         } else {
            do {
               state = this.uiState;
               Object current = state.j();
               AlertUiState currentState = (AlertUiState)current;
               SelectionMode selection = new SelectionMode(selectedAlerts.size(), true);
               if (state.i(current, AlertUiState.copy$default(currentState, (List)null, selection, AlertEvent.SELECT, (LoadStatus)null, 0, (Throwable)null, 57))) {
                  break;
               }
            } while(true);
         }

         return;
      }
   }

   public final void setSelectionMode(boolean enabled) {
      // Disabling clears every selected flag and empties the list. Enabling keeps the list as it
      // is but reports a count of 0.
      if (!enabled) {
         ArrayList selectedAlerts = this.selectedAlerts;
         for (EntityBinding it : (ArrayList<EntityBinding>)selectedAlerts) {
            it.selected = false;
            it.notifyPropertyChanged(16);
         }

         selectedAlerts.clear();
      }

      do {
         h0_2 state = this.uiState;
         Object current = state.j();
         AlertUiState currentState = (AlertUiState)current;
         SelectionMode selection = new SelectionMode(0, enabled);
         if (state.i(current, AlertUiState.copy$default(currentState, (List)null, selection, AlertEvent.SELECT, (LoadStatus)null, 0, (Throwable)null, 57))) {
            break;
         }
      } while(true);

   }
}
