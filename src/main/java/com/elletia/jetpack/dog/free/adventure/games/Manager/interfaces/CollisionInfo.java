package com.elletia.jetpack.dog.free.adventure.games.Manager.interfaces;

import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator.GeneratorEnum;

/**
 * User data of every body that takes part in contacts.
 */
public interface CollisionInfo {

	GeneratorEnum getType();

	void onEMP();
}
