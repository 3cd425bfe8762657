/*
 * PatterManager.onEmp calls it after clearing all objects.
 */
package com.elletia.jetpack.dog.free.adventure.games.Manager.interfaces;

public interface LevelMainCallback {

	void resetLevelDistace();
}
