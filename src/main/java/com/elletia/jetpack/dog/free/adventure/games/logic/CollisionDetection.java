/*
 * Handles Box2D contact callbacks and turns touching game objects into gameplay effects, acting
 * only in beginContact. When both bodies carry CollisionInfo user data, it branches on the static
 * MainActor.state to decide which pairs of GeneratorEnum types matter. In state 0 it collects
 * coins, triggers the attachment box, calls onEMP on ropes and utility boxes, and answers hazards
 * by setting MainActor.state to 6 with sound and animation. In the other handled states, the
 * three-argument helper checks the ridden type against the same hazard list and calls
 * setCanChangeBackToNormal or the matching golden object's onEMP.
 */
package com.elletia.jetpack.dog.free.adventure.games.logic;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.Piggy;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Animation.BaseAnimation.AnimationTypes;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator.GeneratorEnum;
import com.elletia.jetpack.dog.free.adventure.games.Manager.interfaces.CollisionInfo;
import com.elletia.jetpack.dog.free.adventure.games.Sounds;
import com.elletia.jetpack.dog.free.adventure.games.screen.GameScreen;
import com.elletia.jetpack.dog.free.adventure.games.utilityObjects.AttachementBox;

public class CollisionDetection implements ContactListener {

	World world;
	/**
	 * Overwritten on every qualifying beginContact, so after a call they still hold the last
	 * matched pair.
	 */
	private CollisionInfo data1, data2;
	private GameWorld gameWorld;
	public CollisionDetection(World world, GameWorld gameWorld) {
		this.world = world;
		this.gameWorld = gameWorld;
	}

	Body bodyA,bodyB;

	@Override
	public void beginContact(Contact contact) {

		// A body with no user data, or with data of another class, fails instanceof, so the
		// contact is ignored without any cast.
		if (contact.getFixtureB().getBody().getUserData() instanceof CollisionInfo
				&& contact.getFixtureA().getBody().getUserData() instanceof CollisionInfo) {
			data1 = (CollisionInfo) contact.getFixtureA().getBody().getUserData();
			data2 = (CollisionInfo) contact.getFixtureB().getBody().getUserData();
			// States that are not listed, 6 among them, fall through the switch and ignore every
			// contact.
			switch(MainActor.state){
			case 0:
				if(checkCollision(data1,data2,GeneratorEnum.PIGGY,GeneratorEnum.COIN)){
					// Box2D does not fix which fixture is A or B, so the type test picks the coin
					// from either side before calling onEMP.
					if(data1.getType()==GeneratorEnum.COIN){
						data1.onEMP();
					}
					else{
						data2.onEMP();
					}
				}

				// A separate if rather than else-if. A contact holds exactly two distinct types,
				// so the coin pair and this chain can never both match.
				if(checkCollision(data1,data2,GeneratorEnum.PIGGY,GeneratorEnum.ATTACHMENT_BOX)){
					// The static flag makes the box act once. While it stays true, later box
					// contacts change neither GameScreen.state nor the sound.
					if(!AttachementBox.collision){
						GameScreen.state = 3;

						AttachementBox.collision = true;
						Sounds.playSound(Sounds.box);
					}
				}
				else if(checkCollision(data1,data2,GeneratorEnum.ROPE,GeneratorEnum.PIGGY)){
					if(data1.getType()==GeneratorEnum.ROPE){
						data1.onEMP();
					}
					else{
						data2.onEMP();
					}
				}
				else if(checkCollision(data1,data2,GeneratorEnum.UTILITY_BOX,GeneratorEnum.PIGGY)){
					if(data1.getType()==GeneratorEnum.UTILITY_BOX){
						data1.onEMP();
					}
					else{
						data2.onEMP();
					}
				}
				else if(checkCollision(data1, data2,GeneratorEnum.AXE,GeneratorEnum.PIGGY)){


					// Axe, knife, chainsaw, barrel, slicer and spikey hits all set state 6, show
					// BLOOD_SPLASH and play a sound, which differs only for the axe.
					MainActor.state = 6;
					gameWorld.animPool.showAnimation(AnimationTypes.BLOOD_SPLASH);
					Sounds.playSound(Sounds.axe);


				}
				else if(checkCollision(data1, data2,GeneratorEnum.KNIFE,GeneratorEnum.PIGGY)){


					MainActor.state = 6;
					gameWorld.animPool.showAnimation(AnimationTypes.BLOOD_SPLASH);
					Sounds.playSound(Sounds.knifeHit);


				}
				else if(checkCollision(data1, data2, GeneratorEnum.CHAINSAW, GeneratorEnum.PIGGY)){
					MainActor.state = 6;
					gameWorld.animPool.showAnimation(AnimationTypes.BLOOD_SPLASH);
					Sounds.playSound(Sounds.knifeHit);

				}
				else if(checkCollision(data1, data2, GeneratorEnum.ELECTRIC_FEILD, GeneratorEnum.PIGGY)){
					MainActor.state = 6;
					// The three electric hazards also set Piggy.deathType to electric and show no
					// blood animation.
					Piggy.deathType = Piggy.Death_Type.electric;
					Sounds.playSound(Sounds.electric);

				}
				else if(checkCollision(data1, data2, GeneratorEnum.LASER_BEAM, GeneratorEnum.PIGGY)){
					MainActor.state = 6;
					Piggy.deathType = Piggy.Death_Type.electric;
					Sounds.playSound(Sounds.electric);

				}
				else if(checkCollision(data1, data2, GeneratorEnum.LASER_FENCE, GeneratorEnum.PIGGY)){
					MainActor.state = 6;
					Piggy.deathType = Piggy.Death_Type.electric;
					Sounds.playSound(Sounds.electric);

				}
				else if(checkCollision(data1, data2, GeneratorEnum.BARREL, GeneratorEnum.PIGGY)){
					MainActor.state = 6;
					gameWorld.animPool.showAnimation(AnimationTypes.BLOOD_SPLASH);
					Sounds.playSound(Sounds.knifeHit);

				}
				else if(checkCollision(data1, data2, GeneratorEnum.SCIFIBOMB, GeneratorEnum.PIGGY)){
					// The sci-fi bomb only sets the state, with no animation or sound here.
					MainActor.state = 6;

				}
				else if(checkCollision(data1, data2, GeneratorEnum.SLICER, GeneratorEnum.PIGGY)){
					gameWorld.animPool.showAnimation(AnimationTypes.BLOOD_SPLASH);
					MainActor.state = 6;
					Sounds.playSound(Sounds.knifeHit);

				}
				else if(checkCollision(data1, data2, GeneratorEnum.SPIKEY, GeneratorEnum.PIGGY)){
					MainActor.state = 6;
					gameWorld.animPool.showAnimation(AnimationTypes.BLOOD_SPLASH);
					Sounds.playSound(Sounds.knifeHit);

				}
				break;

			case 1:
				// The helper also collects any coin touching the bike. It returns true only for a
				// hazard contact, which then calls setCanChangeBackToNormal.
				if(checkCollision(data1, data2, GeneratorEnum.BIKE)){
					gameWorld.actor.setCanChangeBackToNormal();
				}
				break;
			case 7:
				// In this state only rocket-to-coin contacts matter, and hazards touching the
				// rocket are ignored.
				if(checkCollision(data1, data2, GeneratorEnum.ROCKET,GeneratorEnum.COIN)){
					if(data1.getType()==GeneratorEnum.COIN){
						data1.onEMP();
					}
					else{
						data2.onEMP();
					}
				}
				break;

			case 3:
				if(checkCollision(data1, data2, GeneratorEnum.GRAVITY_APE)){
					gameWorld.actor.setCanChangeBackToNormal();
				}
				break;


			case 8:
				if(checkCollision(data1, data2, GeneratorEnum.GOLDEN_BIKE)){
					// Golden variants call onEMP on the actor's own golden object, not on the
					// contact data.
					gameWorld.actor.goldenBike.onEMP();
				}
				break;

			case 14:
				if(checkCollision(data1, data2, GeneratorEnum.GOLDEN_HORSE)){
					gameWorld.actor.goldenHorse.onEMP();
				}
				break;

			case 13:
				if(checkCollision(data1, data2, GeneratorEnum.GOLDEN_APE)){
					gameWorld.actor.goldenApe.onEMP();
				}
				break;

			case 11:
				if(checkCollision(data1, data2, GeneratorEnum.GOLDEN_BIRD)){
					gameWorld.actor.goldenBird.onEMP();
				}
				break;
			case 12:
				if(checkCollision(data1, data2, GeneratorEnum.GOLDEN_BUCKET)){
					gameWorld.actor.goldenBucket.onEMP();
				}
				break;
			case 2:
				// Same coin pick-up as state 0, with the super pig in place of the piggy.
				if(checkCollision(data1, data2, GeneratorEnum.SUPER_PIG,GeneratorEnum.COIN)){

					if(data1.getType()==GeneratorEnum.COIN){
						data1.onEMP();
					}
					else{
						data2.onEMP();
					}
				}
				break;

			case 4:
				if(checkCollision(data1, data2, GeneratorEnum.METAL_BIRD)){
					gameWorld.actor.setCanChangeBackToNormal();
				}
				break;

			case 5:
				if(checkCollision(data1, data2, GeneratorEnum.WOODEN_HORSE)){
					gameWorld.actor.setCanChangeBackToNormal();
				}
				break;
			}
		}
	}

	// Collects coins touched by the given type and reports whether it hit a hazard.
	private boolean checkCollision(CollisionInfo data1, CollisionInfo data2,
			GeneratorEnum type2) {
		// Example: data1 is COIN and data2 is BIKE with type2 BIKE, so data1.onEMP() runs, no
		// hazard pair matches, and the method returns false.
		if(checkCollision(data1,data2,type2,GeneratorEnum.COIN)){
			if(data1.getType()==GeneratorEnum.COIN){
				data1.onEMP();
			}
			else{
				data2.onEMP();
			}
		}
		// These are the same ten hazard types handled for the piggy in state 0.
		if(checkCollision(data1, data2,GeneratorEnum.AXE,type2)){
			return true;
		}
		else if(checkCollision(data1, data2,GeneratorEnum.KNIFE,type2)){
			return true;
		}
		else if(checkCollision(data1, data2, GeneratorEnum.CHAINSAW, type2)){
			return true;
		}
		else if(checkCollision(data1, data2, GeneratorEnum.ELECTRIC_FEILD, type2)){
			return true;
		}
		else if(checkCollision(data1, data2, GeneratorEnum.LASER_BEAM, type2)){
			return true;
		}
		else if(checkCollision(data1, data2, GeneratorEnum.LASER_FENCE, type2)){
			return true;
		}
		else if(checkCollision(data1, data2, GeneratorEnum.BARREL, type2)){
			return true;
		}
		else if(checkCollision(data1, data2, GeneratorEnum.SCIFIBOMB, type2)){
			return true;
		}
		else if(checkCollision(data1, data2, GeneratorEnum.SLICER, type2)){
			return true;
		}
		else if(checkCollision(data1, data2, GeneratorEnum.SPIKEY, type2)){
			return true;
		}

		return false;
	}

	private boolean checkCollision(CollisionInfo data1,
			CollisionInfo data2, GeneratorEnum type1, GeneratorEnum type2) {
		// The match is symmetric: for type1 AXE and type2 PIGGY, data1 PIGGY with data2 AXE
		// matches through the second clause.
		return ((data1.getType() == type1 && data2.getType() == type2) ||
				(data1.getType() == type2 && data2.getType() == type1 ));
	}


	/**
	 * Left empty because the ContactListener interface requires these three callbacks.
	 */
	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}
}
