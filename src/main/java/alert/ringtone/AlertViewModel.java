/*
 * Keeps the alert list screen's state in a MutableStateFlow, exposed read-only as uiStateFlow,
 * plus a separate list of the alerts the user has selected. Construction publishes an empty
 * LOADING state and at once starts a search for the empty term. search launches a PageLoader
 * coroutine in the view-model scope and cancels the previous one. The selection calls mark or
 * unmark bindings and update selectedAlerts. They then publish a SELECT state whose SelectionMode
 * carries the count, keeping alerts, status, deletion count and error from the current state.
 */
package alert.ringtone;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import alerts.AlertRepository;
import app.binding.EntityBinding;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

public final class AlertViewModel extends ViewModel {
   public final String systemCode;
   public final AlertRepository alertRepository;
   public String searchTerm;
   public final MutableStateFlow uiState;
   public final StateFlow uiStateFlow;
   /**
    * Alerts marked as selected, matched by systemCode and keyword rather than by identity.
    */
   public final ArrayList selectedAlerts;
   /** The collection of the current search term's alerts; a new term cancels it. */
   public Job searchJob;

   public AlertViewModel(String systemCode, AlertRepository alertRepository) {
      super();
      Intrinsics.checkNotNullParameter(systemCode, "systemCode");
      Intrinsics.checkNotNullParameter(alertRepository, "alertRepository");
      this.systemCode = systemCode;
      this.alertRepository = alertRepository;
      this.searchTerm = "";
      // Starting with an empty list lets the search call below pass its reload check, even though
      // the term equals the initial empty one.
      AlertUiState initialState = new AlertUiState(CollectionsKt.emptyList(), new SelectionMode(0, false), AlertEvent.LOAD, LoadStatus.LOADING, 0, null);
      this.uiState = StateFlowKt.MutableStateFlow(initialState);
      this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
      this.selectedAlerts = new ArrayList();
      this.search("");
   }

   public final void search(String searchTerm) {
      Intrinsics.checkNotNullParameter(searchTerm, "searchTerm");
      // reload only when nothing is loaded yet or the term changed
      if (((AlertUiState)this.uiState.getValue()).alerts.isEmpty() || !Intrinsics.areEqual((Object)this.searchTerm, searchTerm)) {
         this.searchTerm = searchTerm;
         if (this.searchJob != null) {
            this.searchJob.cancel((CancellationException) null);
         }
         // The job runs in the view-model scope, so it is also cancelled when the view model is
         // cleared.
         this.searchJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PageLoader(this, this.systemCode, searchTerm, null));
      }
   }

   public final void toggleAlertSelection(EntityBinding alert) {
      Intrinsics.checkNotNullParameter(alert, "alert");
      ArrayList selectedAlerts = this.selectedAlerts;
      Iterator iterator = selectedAlerts.iterator();

      Object obj;
      while(true) {
         // Looks for an already selected entry with the same systemCode and keyword; the loop
         // stops at the first match or leaves obj null when the list runs out.
         if (iterator.hasNext()) {
            obj = iterator.next();
            EntityBinding it = (EntityBinding)obj;
            if (!Intrinsics.areEqual(it.systemCode, alert.systemCode) || !Intrinsics.areEqual(it.getKeyword(), alert.getKeyword())) {
               continue;
            }
         } else {
            obj = null;
         }

         // No match means the alert is newly selected. A match means it is deselected, and every
         // selected entry with the same pair is removed, not just the first.
         if ((EntityBinding)obj == null) {
            alert.selected = true;
            alert.notifyPropertyChanged(16);
            selectedAlerts.add(alert);
         } else {
            alert.selected = false;
            alert.notifyPropertyChanged(16);
            selectedAlerts.removeIf(it -> Intrinsics.areEqual(((EntityBinding)it).systemCode, alert.systemCode) && Intrinsics.areEqual(((EntityBinding)it).getKeyword(), alert.getKeyword()));
         }

         // retry until the state update is applied
         MutableStateFlow state;
         // An empty selection also turns selection mode off; otherwise the mode is on with the new
         // count, e.g. three selected gives SelectionMode(3, true).
         if (selectedAlerts.size() == 0) {
            do {
               state = this.uiState;
               Object current = state.getValue();
               AlertUiState currentState = (AlertUiState)current;
               SelectionMode selection = new SelectionMode(0, false);
               // compareAndSet fails if another update replaced the value after getValue, so the
               // copy is rebuilt from the newer state on the next pass.
               if (state.compareAndSet(current, AlertUiState.copy$default(currentState, (List)null, selection, AlertEvent.SELECT, (LoadStatus)null, 0, (Throwable)null, 57))) {
                  break;
               }
            } while(true);
         } else {
            do {
               state = this.uiState;
               Object current = state.getValue();
               AlertUiState currentState = (AlertUiState)current;
               SelectionMode selection = new SelectionMode(selectedAlerts.size(), true);
               if (state.compareAndSet(current, AlertUiState.copy$default(currentState, (List)null, selection, AlertEvent.SELECT, (LoadStatus)null, 0, (Throwable)null, 57))) {
                  break;
               }
            } while(true);
         }

         return;
      }
   }

   public final void setSelectionMode(boolean enabled) {
      // Turning the mode off unmarks and drops every selection; turning it on leaves
      // selectedAlerts as they are.
      if (!enabled) {
         ArrayList selectedAlerts = this.selectedAlerts;
         for (EntityBinding it : (ArrayList<EntityBinding>)selectedAlerts) {
            it.selected = false;
            it.notifyPropertyChanged(16);
         }

         selectedAlerts.clear();
      }

      do {
         MutableStateFlow state = this.uiState;
         Object current = state.getValue();
         AlertUiState currentState = (AlertUiState)current;
         // The published count is 0 in both cases.
         SelectionMode selection = new SelectionMode(0, enabled);
         if (state.compareAndSet(current, AlertUiState.copy$default(currentState, (List)null, selection, AlertEvent.SELECT, (LoadStatus)null, 0, (Throwable)null, 57))) {
            break;
         }
      } while(true);

   }

   /** Deletes the selected alerts; see AlertDeleter. */
   public final void deleteSelected() {
      AlertDeleter.deleteSelected(this);
   }
}
