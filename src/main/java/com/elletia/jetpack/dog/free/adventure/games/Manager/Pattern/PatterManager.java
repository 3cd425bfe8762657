package com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.elletia.jetpack.dog.free.adventure.games.Heroes.MainActor;
import com.elletia.jetpack.dog.free.adventure.games.Manager.Pattern.Generator.GeneratorEnum;
import com.elletia.jetpack.dog.free.adventure.games.Manager.PuffAnimation;
import com.elletia.jetpack.dog.free.adventure.games.Manager.interfaces.LevelMainCallback;
import com.elletia.jetpack.dog.free.adventure.games.Sounds;
import com.elletia.jetpack.dog.free.adventure.games.logic.GameWorld;

import java.util.ArrayList;

/**
 * Lays the level in 15-unit chunks and keeps its objects. Bodies are removed in update and onEmp,
 * never inside World.step.
 */
public class PatterManager {
	private static final GeneratorEnum[] HAZARDS = { GeneratorEnum.AXE, GeneratorEnum.KNIFE, GeneratorEnum.CHAINSAW,
			GeneratorEnum.ELECTRIC_FEILD, GeneratorEnum.LASER_BEAM, GeneratorEnum.LASER_FENCE, GeneratorEnum.BARREL,
			GeneratorEnum.SLICER, GeneratorEnum.SPIKEY };
	/** Half the side of the square a sci-fi bomb's blast covers, and how near the body sets it off. */
	private static final float BLAST = 2.5f;

	private final World world;
	private final GameWorld gameWorld;
	private final LevelMainCallback callback;
	private final ArrayList<PatternObject> objects = new ArrayList<PatternObject>();
	private final PuffAnimation puff = new PuffAnimation();

	public PatterManager(World world, GameWorld gameWorld, LevelMainCallback callback) {
		this.world = world;
		this.gameWorld = gameWorld;
		this.callback = callback;
	}

	public void init() {
		objects.clear();
	}

	/** Places an object of the type at (x, y). */
	public PatternObject add(GeneratorEnum type, float x, float y) {
		PatternObject o = Generator.create(type, world, x, y);
		objects.add(o);
		return o;
	}

	/**
	 * One chunk from x: a row or an arc of coins, then a hazard or, now and then, an attachment box,
	 * a utility box, a rope or a sci-fi bomb, alone at the end of the chunk.
	 */
	public void updatePattern(float x) {
		float y = MathUtils.random(2.5f, 8.5f);
		boolean arc = MathUtils.randomBoolean();
		for (int i = 0; i < 9; i++)
			add(GeneratorEnum.COIN, x + 1 + i * 0.8f, arc ? y + 2 * MathUtils.sinDeg(i * 22.5f) : y);
		float r = MathUtils.random();
		GeneratorEnum type;
		if (r < 0.08f)
			type = GeneratorEnum.ATTACHMENT_BOX;
		else if (r < 0.12f)
			type = GeneratorEnum.UTILITY_BOX;
		else if (r < 0.16f)
			type = GeneratorEnum.ROPE;
		else if (r < 0.24f)
			type = GeneratorEnum.SCIFIBOMB;
		else
			type = HAZARDS[MathUtils.random(HAZARDS.length - 1)];
		// barrels and spikes stand on the floor, the rope hangs from the ceiling, a bomb keeps its
		// blast clear of floor and ceiling
		if (type == GeneratorEnum.BARREL || type == GeneratorEnum.SPIKEY)
			y = 1.6f;
		else if (type == GeneratorEnum.ROPE)
			y = 8.5f;
		else if (type == GeneratorEnum.SCIFIBOMB)
			y = MathUtils.random(4f, 9f);
		else
			y = MathUtils.random(3f, 9.5f);
		add(type, x + 11, y);
	}

	/** Removes what was collected or left behind, sets off bombs, then applies a pickup. */
	public void update(float delta) {
		puff.update(delta);
		Vector2 p = MainActor.bodyToTrack.body.getPosition();
		float left = p.x - 5;
		int state = -1;
		for (int i = objects.size() - 1; i >= 0; i--) {
			PatternObject o = objects.get(i);
			o.stateTime += delta;
			boolean blast = o.type == GeneratorEnum.SCIFIBOMB && Math.abs(o.body.getPosition().x - p.x) < BLAST;
			if (o.collected || blast || o.bounds.x + o.bounds.width < left) {
				Vector2 c = new Vector2(o.body.getPosition());
				world.destroyBody(o.body);
				objects.remove(i);
				if (o.collected)
					state = Math.max(state, o.leadsTo());
				if (blast) {
					Sounds.playSound(Sounds.blast);
					puff.add(c);
					puff.setCanShowPuffAninm(true);
					world.QueryAABB(gameWorld.queryCallback, c.x - BLAST, c.y - BLAST, c.x + BLAST, c.y + BLAST);
				}
			}
		}
		if (state >= 0 && MainActor.state == 0)
			gameWorld.actor.changeStateTo(state);
	}

	public void render(SpriteBatch batch) {
		for (PatternObject o : objects)
			o.render(batch);
		puff.render(batch);
	}

	public void showShapeRenderer(ShapeRenderer shapeRenderer) {
		for (PatternObject o : objects)
			shapeRenderer.rect(o.bounds.x, o.bounds.y, o.bounds.width, o.bounds.height);
	}

	/** A puff at each object, all removed, then a gap before the next chunk. */
	public void onEmp() {
		for (PatternObject o : objects) {
			puff.add(new Vector2(o.body.getPosition()));
			world.destroyBody(o.body);
		}
		objects.clear();
		puff.setCanShowPuffAninm(true);
		callback.resetLevelDistace();
	}
}
