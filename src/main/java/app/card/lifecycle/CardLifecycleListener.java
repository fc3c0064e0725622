/*
 * Declares the lifecycle callbacks a card receives from CardLifecycleManager.
 */
package app.card.lifecycle;

public interface CardLifecycleListener {
    public void onResume();

    public void onPause();

    public void onCardResume();

    public void onCardPause();

    public void onDestroy();
}
