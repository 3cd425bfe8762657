package com.elletia.jetpack.dog.free.adventure.games.Utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/** Makes bodies of w by h world units (full width and height), centred on the body's position. */
public class Box2dUtils {

	/** A body with one box fixture. */
	public static Body createBox(World world, BodyType type, float w, float h, float density,
			float restitution, short category, short mask, short group, boolean sensor) {
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(w / 2, h / 2);
		FixtureDef fixture = fixture(density, category, mask, group, sensor);
		fixture.restitution = restitution;
		fixture.shape = shape;
		Body body = newBody(world, type);
		body.createFixture(fixture);
		shape.dispose();
		return body;
	}

	/**
	 * A body whose fixtures are the polygons listed under name in the JSON file: an array of
	 * polygons, each a flat x, y list in units of w and h about the centre (so -0.5 to 0.5).
	 */
	public static Body createBoxPhysicsFiltered(World world, BodyType type, float w, float h,
			float density, String file, String name, short category, short mask, short group,
			boolean sensor) {
		JsonValue polygons = new JsonReader().parse(Gdx.files.internal(file)).require(name);
		Body body = newBody(world, type);
		FixtureDef fixture = fixture(density, category, mask, group, sensor);
		for (JsonValue polygon = polygons.child(); polygon != null; polygon = polygon.next()) {
			float[] vertices = new float[polygon.size];
			for (int i = 0; i < vertices.length; i++)
				vertices[i] = polygon.getFloat(i) * (i % 2 == 0 ? w : h);
			PolygonShape shape = new PolygonShape();
			shape.set(vertices);
			fixture.shape = shape;
			body.createFixture(fixture);
			shape.dispose();
		}
		return body;
	}

	private static Body newBody(World world, BodyType type) {
		BodyDef def = new BodyDef();
		def.type = type;
		return world.createBody(def);
	}

	private static FixtureDef fixture(float density, short category, short mask, short group,
			boolean sensor) {
		FixtureDef fixture = new FixtureDef();
		fixture.density = density;
		fixture.filter.categoryBits = category;
		fixture.filter.maskBits = mask;
		fixture.filter.groupIndex = group;
		fixture.isSensor = sensor;
		return fixture;
	}
}
