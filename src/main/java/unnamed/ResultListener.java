/*
 * StateObserver that is handed a result through onResult, together with the owning component and a
 * LifecycleObserverWrapper.
 */
package unnamed;

public interface ResultListener extends StateObserver {

    void onResult(StateOwner component, LifecycleObserverWrapper lowerThirdBuilder);
}
