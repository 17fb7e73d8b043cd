/*
 * Finishes a challenge round by calling onPass on the GameScreen held by the given
 * TimeCheckListener; the result code is ignored.
 */
package com.game.ui.adventure;

import com.game.ui.IntCallback;

final class PassCompleteListener implements IntCallback {
    
    final TimeCheckListener listener;
    
    PassCompleteListener(TimeCheckListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int code) {
        this.listener.game.onPass();
    }
    
}
