/*
 * Box2D AABB query callback that switches MainActor.state from 0 to 6 when a reported fixture's
 * body carries CollisionInfo of type PIGGY.
 */
package com.elletia.jetpack.dog.free.adventure.games.Manager;

import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator;
import com.elletia.jetpack.dog.free.adventure.games.Manager.interfaces.CollisionInfo;

public class QueryCallbackCustom implements QueryCallback {

	@Override
	public boolean reportFixture(Fixture fixture) {
		if ((fixture.getBody().getUserData()) instanceof CollisionInfo) {
			if (MainActor.state == 0) {
				CollisionInfo info = (CollisionInfo) fixture.getBody()
						.getUserData();
				if (info.getType() == Generator.GeneratorEnum.PIGGY)
					MainActor.state = 6;
			}
		}
		// Returning false tells Box2D to stop the query after the first reported fixture.
		return false;
	}
}
