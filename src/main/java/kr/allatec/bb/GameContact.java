/*
 * Applies the rules of a block-breaking game whenever two Box2D bodies touch, using the Actor
 * stored as each body's user data and matching pairs by the Actor's name in either fixture order.
 * beginContact handles each known pair: the paddle collects items, bullets, balls and bombs damage
 * blocks and score through blockLogic.blockBreak, paddle touches reshape the ball's velocity,
 * walls and the ceiling nudge balls off near-straight paths, and death lines mark balls dead.
 * preSolve turns off the collision response for some pairs before the solver runs. Most effects
 * are flags (isDead, isEat, isItem) that other code acts on. The bresetBonus field carries state
 * between calls, so hits on blocks with no paddle, wall or ceiling touch in between earn a growing
 * bonus.
 */
package kr.allatec.bb;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import kr.allatec.actor.Actor;
import kr.allatec.actor.Ball;
import kr.allatec.actor.Block;
import kr.allatec.actor.Bullet;
import kr.allatec.actor.Edge;
import kr.allatec.actor.Items;
import kr.allatec.actor.Paddle;

public class GameContact implements ContactListener {
	/**
	 * Source of shared game state: blockBreak holds score, bonus, block count, sound setting and
	 * vibration, and canBallStick arms the sticky catch.
	 */
	GameLogic blockLogic;
	/**
	 * The actors of fixtures A and B in the current callback. They are overwritten on every
	 * callback and never cleared.
	 */
	Actor actor1;
	Actor actor2;
	/**
	 * The last actors matched to each role. A value is only meaningful inside the handler that
	 * just assigned it.
	 */
	Paddle paddle;
	Ball ball;
	Bullet bullet;
	Items item;
	Block block;
	Edge edge;
	/**
	 * True means the bonus chain was just reset. Starting true makes the first block hit give no
	 * bonus.
	 */
	boolean bresetBonus = true;

	public GameContact(GameLogic pBlockLogic) {
		blockLogic = pBlockLogic;
	}

	@Override
	public void beginContact(Contact pContact) {
		// A body whose user data is not an Actor throws ClassCastException here. Null user data
		// passes the cast, but then the name checks below throw NullPointerException.
		actor1 = (Actor) pContact.getFixtureA().getBody().getUserData();
		actor2 = (Actor) pContact.getFixtureB().getBody().getUserData();

		// 패들과 아이템 접촉
		if ((actor1.name.equals("Paddle") && actor2.name.equals("Items"))
				|| (actor1.name.equals("Items") && actor2.name.equals("Paddle"))) {
			// Box2D gives no order between fixtures A and B, so each handler checks both orders
			// before it assigns roles.
			if (actor1.name.equals("Paddle")) {
				paddle = (Paddle) actor1;
				item = (Items) actor2;
			} else if (actor1.name.equals("Items")) {
				paddle = (Paddle) actor2;
				item = (Items) actor1;
			}
			item.isEat = true;
		}

		// 총알과 블럭 접촉
		if ((actor1.name.equals("Bullet") && actor2.name.equals("Block"))
				|| (actor1.name.equals("Block") && actor2.name.equals("Bullet"))) {
			if (actor1.name.equals("Bullet")) {
				bullet = (Bullet) actor1;
				block = (Block) actor2;
			} else if (actor1.name.equals("Block")) {
				bullet = (Bullet) actor2;
				block = (Block) actor1;
			}
			// The bullet always dies. A blocknum 2 block turns into 3 instead of breaking, a
			// blocknum 1 block is left as it is, and any other block is destroyed, taking one off
			// m_totblock.
			bullet.isDead = true;
			if (block.blocknum == 2) {
				block.blocknum = 3;
				// The atlas region name comes from the number, so a block changed to 3 shows
				// region "b3".
				block.mAtlas = block.atlas.findRegion("b" + block.blocknum);
			} else if (block.blocknum != 1) {
				blockLogic.blockBreak.m_totblock--;
				block.isDead = true;
			}
			// The item flag is set on every hit, even one that leaves the block alive.
			if (block.item != 0)
				block.isItem = true;
		}

		// 패들과 공 접촉
		if ((actor1.name.equals("Paddle") && actor2.name.equals("Ball"))
				|| (actor1.name.equals("Ball") && actor2.name.equals("Paddle"))) {
			if (actor1.name.equals("Paddle")) {
				paddle = (Paddle) actor1;
				ball = (Ball) actor2;
			} else if (actor1.name.equals("Ball")) {
				paddle = (Paddle) actor2;
				ball = (Ball) actor1;
			}
			// Vector2.angle() gives degrees from +x counterclockwise in [0, 360), so a falling
			// ball lies between 180 and 360. speed holds the squared magnitude, which the shaping
			// below preserves by solving for y.
			float ang = ball.body.getLinearVelocity().angle();
			float xSpeed = ball.body.getLinearVelocity().x;
			float ySpeed = ball.body.getLinearVelocity().y;
			float speed = xSpeed * xSpeed + ySpeed * ySpeed;

			// Touching the paddle ends any bonus chain.
			blockLogic.blockBreak.m_bonus = 0;
			bresetBonus = true;
			// The sticky catch is one-shot. It stops the ball, places it at y 5.0 and sets
			// bstartball, so the shaping below is skipped for this touch.
			if (blockLogic.canBallStick) {
				ball.enableSticky();
				paddle.bstartball = true;
				ball.position.y = 5.0f;
				blockLogic.canBallStick = false;
				ball.body.setLinearVelocity(0.0f, 0.0f);
			}

			if (!paddle.bstartball) {
				// 패들 가운데 아닐때
				if (paddle.position.x - paddle.xOffset / 2 > ball.position.x) {
					if (ang > 270 && ang < 360) {
						float plusminus = Math.signum(xSpeed);
						float speedxy = MathUtils.random(0.7f, 1.8f);
						float y = (-xSpeed - plusminus * speedxy) * (-xSpeed - plusminus * speedxy);
						// If the new x alone carries all of the speed or more, the square root
						// would get zero or less. The fallback 1.5 is used instead, which makes
						// the ball faster.
						if (speed <= y) {
							ySpeed = 1.5f;
						} else {
							ySpeed = (float) Math.sqrt(speed - y);
						}
						ball.body.setLinearVelocity(-xSpeed - plusminus * speedxy, -ySpeed);
					}
				} else if (paddle.position.x + paddle.xOffset / 2 < ball.position.x) {
					if (ang > 180 && ang < 270) {
						float plusminus = Math.signum(xSpeed);
						float speedxy = MathUtils.random(0.7f, 1.8f);
						float y = (-xSpeed - plusminus * speedxy) * (-xSpeed - plusminus * speedxy);
						if (speed <= y) {
							ySpeed = 1.5f;
						} else {
							ySpeed = (float) Math.sqrt(speed - y);
						}
						ball.body.setLinearVelocity(-xSpeed - plusminus * speedxy, -ySpeed);
					}
				}
				// 패들 가운데 일때
				else {
					// In the centre band, only a near-vertical fall (265 to 275) is reshaped. When
					// xSpeed is exactly 0, signum is 0, so x stays 0.
					if (ang >= 265 && ang <= 275) {
						float plusminus = Math.signum(xSpeed);
						float speedxy = MathUtils.random(0.7f, 1.8f);
						float y = (-xSpeed - plusminus * speedxy) * (-xSpeed - plusminus * speedxy);
						if (speed <= y) {
							ySpeed = 1.5f;
						} else {
							ySpeed = (float) Math.sqrt(speed - y);
						}
						ball.body.setLinearVelocity(-xSpeed - plusminus * speedxy, -ySpeed);
					}
				}
				// A shallow horizontal speed gets a push of 0.9 to 2.5 away from zero. When xSpeed
				// is exactly 0, signum is 0, so nothing changes. As above, y falls back to 1.5 when
				// the new x squared reaches speed. It reads xSpeed from before the zone branches
				// above, so it can overwrite the velocity they just set.
				if (Math.abs(xSpeed) < 1.5f) {
					float plusminus = Math.signum(xSpeed);
					float speedxy = MathUtils.random(0.9f, 2.5f);
					float y = (xSpeed + plusminus * speedxy) * (xSpeed + plusminus * speedxy);
					if (speed <= y) {
						ySpeed = 1.5f;
					} else {
						ySpeed = (float) Math.sqrt(speed - y);
					}
					ball.body.setLinearVelocity(xSpeed + plusminus * speedxy, -ySpeed);
				}

				// 죽음 처리
				if (ball.position.y <= 4.1875f) {
					ball.isDead = true;
				}
			}
		}

		// 패들과 폭탄 접촉
		if ((actor1.name.equals("Paddle") && actor2.name.equals("Ball Bomb"))
				|| (actor1.name.equals("Ball Bomb") && actor2.name.equals("Paddle"))) {
			// Bombs use a Ball object and get the same paddle handling as plain balls.
			if (actor1.name.equals("Ball Bomb")) {
				ball = (Ball) actor1;
				paddle = (Paddle) actor2;
			} else if (actor1.name.equals("Paddle")) {
				ball = (Ball) actor2;
				paddle = (Paddle) actor1;
			}
			blockLogic.blockBreak.m_bonus = 0;
			bresetBonus = true;
			float ang = ball.body.getLinearVelocity().angle();
			float xSpeed = ball.body.getLinearVelocity().x;
			float ySpeed = ball.body.getLinearVelocity().y;

			float speed = xSpeed * xSpeed + ySpeed * ySpeed;

			if (blockLogic.canBallStick) {
				ball.enableSticky();
				paddle.bstartball = true;
				ball.position.y = 5.0f;
				blockLogic.canBallStick = false;
				ball.body.setLinearVelocity(0.0f, 0.0f);
			}

			if (!paddle.bstartball) {
				// 패들 가운데 아닐때
				if (paddle.position.x - paddle.xOffset / 2 > ball.position.x) {
					if (ang > 270 && ang < 360) {
						float plusminus = Math.signum(xSpeed);
						float speedxy = MathUtils.random(0.7f, 1.8f);
						float y = (-xSpeed - plusminus * speedxy) * (-xSpeed - plusminus * speedxy);
						if (speed <= y) {
							ySpeed = 1.5f;
						} else {
							ySpeed = (float) Math.sqrt(speed - y);
						}
						ball.body.setLinearVelocity(-xSpeed - plusminus * speedxy, -ySpeed);
					}
				} else if (paddle.position.x + paddle.xOffset / 2 < ball.position.x) {
					if (ang > 180 && ang < 270) {
						float plusminus = Math.signum(xSpeed);
						float speedxy = MathUtils.random(0.7f, 1.8f);
						float y = (-xSpeed - plusminus * speedxy) * (-xSpeed - plusminus * speedxy);
						if (speed <= y) {
							ySpeed = 1.5f;
						} else {
							ySpeed = (float) Math.sqrt(speed - y);
						}
						ball.body.setLinearVelocity(-xSpeed - plusminus * speedxy, -ySpeed);
					}
				}
				// 패들 가운데 일때
				else {
					if (ang >= 265 && ang <= 275) {
						float plusminus = Math.signum(xSpeed);
						float speedxy = MathUtils.random(0.7f, 1.8f);
						float y = (-xSpeed - plusminus * speedxy) * (-xSpeed - plusminus * speedxy);
						if (speed <= y) {
							ySpeed = 1.5f;
						} else {
							ySpeed = (float) Math.sqrt(speed - y);
						}
						ball.body.setLinearVelocity(-xSpeed - plusminus * speedxy, -ySpeed);
					}
				}
				if (Math.abs(xSpeed) < 1.5f) {
					float plusminus = Math.signum(xSpeed);
					float speedxy = MathUtils.random(0.9f, 2.5f);
					float y = (xSpeed + plusminus * speedxy) * (xSpeed + plusminus * speedxy);
					if (speed <= y) {
						ySpeed = 1.5f;
					} else {
						ySpeed = (float) Math.sqrt(speed - y);
					}
					ball.body.setLinearVelocity(xSpeed + plusminus * speedxy, -ySpeed);
				}
			}
			// 죽음 처리
			if (ball.position.y <= 4.1875f) {
				ball.isDead = true;
			}
		}

		// 공과 좌벽 접촉
		if ((actor1.name.equals("lWall") && actor2.name.equals("Ball"))
				|| (actor2.name.equals("lWall") && actor1.name.equals("Ball"))) {
			if (actor1.name.equals("lWall")) {
				edge = (Edge) actor1;
				ball = (Ball) actor2;
			} else if (actor1.name.equals("Ball")) {
				ball = (Ball) actor1;
				edge = (Edge) actor2;
			}
			// On the left wall, a path within a narrow band of horizontal (above 340, below 10, or
			// 170 to 190) gets 1/0.7 (about 1.43) added to its vertical speed in the direction it
			// already has, e.g. ySpeed 0.5 becomes about 1.93. A ySpeed of exactly 0 has signum 0
			// and stays 0. The body is then re-placed at its own position with rotation 0, and
			// ball.position is synced from the body.
			float ang = ball.body.getLinearVelocity().angle();
			if (ang > 340 || ang < 10 || (ang > 170 && ang < 190)) {
				float xSpeed = ball.body.getLinearVelocity().x;
				float ySpeed = ball.body.getLinearVelocity().y;
				float plus = Math.signum(ySpeed);
				ball.body.setLinearVelocity(xSpeed, ySpeed + plus / 0.7f);
				ball.position.set(ball.body.getPosition());
				ball.body.setTransform(ball.position.x, ball.position.y, 0.0f);
			}
			blockLogic.blockBreak.m_bonus = 0;
			bresetBonus = true;
		}

		// 공과 우벽 접촉
		if ((actor1.name.equals("rWall") && actor2.name.equals("Ball"))
				|| (actor2.name.equals("rWall") && actor1.name.equals("Ball"))) {
			if (actor1.name.equals("rWall")) {
				edge = (Edge) actor1;
				ball = (Ball) actor2;
			} else if (actor1.name.equals("Ball")) {
				ball = (Ball) actor1;
				edge = (Edge) actor2;
			}
			float ang = ball.body.getLinearVelocity().angle();
			// The right wall uses a narrower band above the horizontal (above 350) than the left
			// wall does.
			if (ang > 350 || ang < 10 || (ang > 170 && ang < 190)) {
				float xSpeed = ball.body.getLinearVelocity().x;
				float ySpeed = ball.body.getLinearVelocity().y;
				float plus = Math.signum(ySpeed);
				ball.body.setLinearVelocity(xSpeed, ySpeed + plus / 0.7f);
				ball.position.set(ball.body.getPosition());
				ball.body.setTransform(ball.position.x, ball.position.y, 0.0f);
			}
			blockLogic.blockBreak.m_bonus = 0;
			bresetBonus = true;
		}

		// 공과 천장 접촉
		if ((actor1.name.equals("ceiling") && actor2.name.equals("Ball"))
				|| (actor2.name.equals("ceiling") && actor1.name.equals("Ball"))) {
			if (actor1.name.equals("ceiling")) {
				edge = (Edge) actor1;
				ball = (Ball) actor2;
			} else if (actor1.name.equals("Ball")) {
				ball = (Ball) actor1;
				edge = (Edge) actor2;
			}
			float ang = ball.body.getLinearVelocity().angle();
			// A near-vertical climb (85 to 95) into the ceiling gets x set to a fixed 0.88, always
			// toward +x, while y is kept.
			if (ang < 95 && ang > 85) {
				float ySpeed = ball.body.getLinearVelocity().y;
				ball.body.setLinearVelocity(0.88f, ySpeed);
				ball.position.set(ball.body.getPosition());
				ball.body.setTransform(ball.position.x, ball.position.y, 0.0f);
			}
			blockLogic.blockBreak.m_bonus = 0;
			bresetBonus = true;
		}

		// 공과 게임오버 라인 접촉
		if ((actor1.name.equals("gameOverLine") && actor2.name.equals("Ball"))
				|| (actor2.name.equals("gameOverLine") && actor1.name.equals("Ball"))) {
			if (actor1.name.equals("gameOverLine")) {
				edge = (Edge) actor1;
				ball = (Ball) actor2;
			} else if (actor1.name.equals("Ball")) {
				ball = (Ball) actor1;
				edge = (Edge) actor2;
			}
			// Touching the game-over line kills a plain ball outright, with no height check.
			ball.isDead = true;
		}

		// 폭탄과 좌벽 접촉
		if ((actor1.name.equals("lWall") && actor2.name.equals("Ball Bomb"))
				|| (actor2.name.equals("lWall") && actor1.name.equals("Ball Bomb"))) {
			if (actor1.name.equals("lWall")) {
				edge = (Edge) actor1;
				ball = (Ball) actor2;
			} else if (actor1.name.equals("Ball Bomb")) {
				ball = (Ball) actor1;
				edge = (Edge) actor2;
			}
			blockLogic.blockBreak.m_bonus = 0;
			bresetBonus = true;
			float ang = ball.body.getLinearVelocity().angle();
			if (ang > 350 || ang < 10 || (ang > 170 && ang < 190)) {
				float xSpeed = ball.body.getLinearVelocity().x;
				float ySpeed = ball.body.getLinearVelocity().y;
				float plus = Math.signum(ySpeed);
				// Zeroing the velocity first has no effect on the result, because the next call
				// replaces it.
				ball.body.setLinearVelocity(0.0f, 0.0f);
				ball.body.setLinearVelocity(xSpeed, ySpeed + plus / 0.7f);
				ball.position.set(ball.body.getPosition());
				ball.body.setTransform(ball.position.x, ball.position.y, 0.0f);
			}
		}

		// 폭탄과 우벽 접촉
		if ((actor1.name.equals("rWall") && actor2.name.equals("Ball Bomb"))
				|| (actor2.name.equals("rWall") && actor1.name.equals("Ball Bomb"))) {
			if (actor1.name.equals("rWall")) {
				edge = (Edge) actor1;
				ball = (Ball) actor2;
			} else if (actor1.name.equals("Ball Bomb")) {
				ball = (Ball) actor1;
				edge = (Edge) actor2;
			}
			blockLogic.blockBreak.m_bonus = 0;
			bresetBonus = true;
			float ang = ball.body.getLinearVelocity().angle();
			if (ang > 350 || ang < 10 || (ang > 170 && ang < 190)) {
				float xSpeed = ball.body.getLinearVelocity().x;
				float ySpeed = ball.body.getLinearVelocity().y;
				float plus = Math.signum(ySpeed);
				ball.body.setLinearVelocity(xSpeed, ySpeed + plus / 0.7f);
				ball.position.set(ball.body.getPosition());
				ball.body.setTransform(ball.position.x, ball.position.y, 0.0f);
			}
		}

		// 폭탄과 바닥 접촉
		if ((actor1.name.equals("floor") && actor2.name.equals("Ball Bomb"))
				|| (actor2.name.equals("floor") && actor1.name.equals("Ball Bomb"))) {
			if (actor1.name.equals("floor")) {
				edge = (Edge) actor1;
				ball = (Ball) actor2;
			} else if (actor1.name.equals("Ball Bomb")) {
				ball = (Ball) actor1;
				edge = (Edge) actor2;
			}
			// A bomb that reaches the floor dies.
			ball.isDead = true;
		}

		// 폭탄과 천장 접촉
		if ((actor1.name.equals("ceiling") && actor2.name.equals("Ball Bomb"))
				|| (actor2.name.equals("ceiling") && actor1.name.equals("Ball Bomb"))) {
			if (actor1.name.equals("ceiling")) {
				edge = (Edge) actor1;
				ball = (Ball) actor2;
			} else if (actor1.name.equals("Ball Bomb")) {
				ball = (Ball) actor1;
				edge = (Edge) actor2;
			}
			float ang = ball.body.getLinearVelocity().angle();
			if (ang < 95 && ang > 85) {
				float ySpeed = ball.body.getLinearVelocity().y;
				ball.body.setLinearVelocity(0.88f, ySpeed);
				ball.position.set(ball.body.getPosition());
				ball.body.setTransform(ball.position.x, ball.position.y, 0.0f);
			}
			blockLogic.blockBreak.m_bonus = 0;
			bresetBonus = true;
		}

		// 폭탄과 게임오버 라인 접촉
		if ((actor1.name.equals("gameOverLine") && actor2.name.equals("Ball Bomb"))
				|| (actor2.name.equals("gameOverLine") && actor1.name.equals("Ball Bomb"))) {
			if (actor1.name.equals("gameOverLine")) {
				edge = (Edge) actor1;
				ball = (Ball) actor2;
			} else if (actor1.name.equals("Ball Bomb")) {
				ball = (Ball) actor1;
				edge = (Edge) actor2;
			}
			ball.isDead = true;
		}

		// 폭탄과 블럭 접촉
		if ((actor1.name.equals("Block") && actor2.name.equals("Ball Bomb"))
				|| (actor2.name.equals("Block") && actor1.name.equals("Ball Bomb"))) {
			if (actor1.name.equals("Block")) {
				ball = (Ball) actor2;
				block = (Block) actor1;
			} else if (actor1.name.equals("Ball Bomb")) {
				block = (Block) actor2;
				ball = (Ball) actor1;
			}
			// The sound is indexed by blocknum, so blockSound needs an entry for every blocknum
			// that can occur.
			if (blockLogic.blockBreak.m_sound == 0) {
				Assets.blockSound[block.blocknum].play();
			}
			// Bomb scoring: blocknum 2 gives 50, any number above 3 gives 5 times (n minus 3),
			// e.g. 6 gives 15, and 1 or 3 give nothing.
			if (block.blocknum == 2) {
				blockLogic.blockBreak.m_score += 50;
				blockLogic.blockBreak.m_localscore += 50;
			} else if (block.blocknum > 3) {
				blockLogic.blockBreak.m_score += 5 * (block.blocknum - 3);
				blockLogic.blockBreak.m_localscore += 5 * (block.blocknum - 3);
			}

			if (block.item != 0)
				block.isItem = true;
			// Unlike a ball, a bomb destroys a blocknum 2 block outright. Every blocknum except 1
			// is destroyed.
			if (block.blocknum == 2) {
				block.isDead = true;
				blockLogic.blockBreak.m_totblock--;
				// The bonus is paid only if the chain was not just reset. After a paddle touch,
				// breaking hits add 0, then +1 (m_bonus 1), then +2, and so on.
				if (!bresetBonus) {
					blockLogic.blockBreak.m_bonus++;
					blockLogic.blockBreak.m_score += blockLogic.blockBreak.m_bonus;
				}
				bresetBonus = false;
			} else if (block.blocknum != 1) {
				block.isDead = true;
				blockLogic.blockBreak.m_totblock--;
				if (!bresetBonus) {
					blockLogic.blockBreak.m_bonus++;
					blockLogic.blockBreak.m_score += blockLogic.blockBreak.m_bonus;
				}
				bresetBonus = false;
			} else {
				bresetBonus = false;
				blockLogic.blockBreak.m_bonus = 0;
			}

			blockLogic.blockBreak.Vibration(30);
			// dead처리하고 (isDead) 공의 범위 안과 각도 설정해서 공 속도 변환
			// 해 줌.

			float ang = ball.body.getLinearVelocity().angle();
			if (ang < 185 && ang > 175) {
				float xSpeed = ball.body.getLinearVelocity().x;
				ball.body.setLinearVelocity(xSpeed, 0.88f);
				ball.position.set(ball.body.getPosition());
				ball.body.setTransform(ball.position.x, ball.position.y, 0.0f);
			}

			if (ang < 95 && ang > 85) {
				float ySpeed = ball.body.getLinearVelocity().y;
				ball.body.setLinearVelocity(0.88f, ySpeed);
				ball.position.set(ball.body.getPosition());
				ball.body.setTransform(ball.position.x, ball.position.y, 0.0f);
			}
		}

		// 공과 블럭 접촉
		if ((actor1.name.equals("Block") && actor2.name.equals("Ball"))
				|| (actor2.name.equals("Block") && actor1.name.equals("Ball"))) {
			if (actor1.name.equals("Block")) {
				ball = (Ball) actor2;
				block = (Block) actor1;
			} else if (actor1.name.equals("Ball")) {
				block = (Block) actor2;
				ball = (Ball) actor1;
			}
			if (blockLogic.blockBreak.m_sound == 0) {
				Assets.blockSound[block.blocknum].play();
			}
			// Ball scoring: blocknum 3 gives 50, 2 gives 5, and any number above 3 gives 5 times
			// (n minus 3). Number 1 gives nothing.
			if (block.blocknum == 3) {
				blockLogic.blockBreak.m_score += 50;
				blockLogic.blockBreak.m_localscore += 50;
			} else if (block.blocknum == 2) {
				blockLogic.blockBreak.m_score += 5;
				blockLogic.blockBreak.m_localscore += 5;
			} else if (block.blocknum > 3) {
				blockLogic.blockBreak.m_score += 5 * (block.blocknum - 3);
				blockLogic.blockBreak.m_localscore += 5 * (block.blocknum - 3);
			}

			if (block.item != 0)
				block.isItem = true;
			// A ball only weakens a blocknum 2 block into 3, so the next hit scores 50 and
			// destroys it. That hit falls to the branch below, which destroys every blocknum
			// except 1.
			if (block.blocknum == 2) {
				block.blocknum = 3;
				block.mAtlas = block.atlas.findRegion("b" + block.blocknum);
				if (!bresetBonus) {
					blockLogic.blockBreak.m_bonus++;
					blockLogic.blockBreak.m_score += blockLogic.blockBreak.m_bonus;

				}
				bresetBonus = false;
			} else if (block.blocknum != 1) {
				block.isDead = true;
				blockLogic.blockBreak.m_totblock--;
				if (!bresetBonus) {
					blockLogic.blockBreak.m_bonus++;
					blockLogic.blockBreak.m_score += blockLogic.blockBreak.m_bonus;

				}
				bresetBonus = false;
			} else {
				bresetBonus = false;
				blockLogic.blockBreak.m_bonus = 0;
			}

			blockLogic.blockBreak.Vibration(30);
			// dead처리하고 (isDead) 공의 범위 안과 각도 설정해서 공 속도 변환
			// 해 줌.

			float ang = ball.body.getLinearVelocity().angle();

			// This works the same as the bomb case above: the angle from the start of the contact
			// picks at most one fixed 0.88 component.
			if (ang < 185 && ang > 175) {
				float xSpeed = ball.body.getLinearVelocity().x;
				ball.body.setLinearVelocity(xSpeed, 0.88f);
				ball.position.set(ball.body.getPosition());
				ball.body.setTransform(ball.position.x, ball.position.y, 0.0f);
			}

			if (ang < 95 && ang > 85) {
				float ySpeed = ball.body.getLinearVelocity().y;
				ball.body.setLinearVelocity(0.88f, ySpeed);
				ball.position.set(ball.body.getPosition());
				ball.body.setTransform(ball.position.x, ball.position.y, 0.0f);
			}

		}
	}

	/**
	 * No end-of-contact behaviour; the listener interface requires the method.
	 */
	@Override
	public void endContact(Contact pContact) {

	}

	/**
	 * Impulses after solving are not used.
	 */
	@Override
	public void postSolve(Contact pContact, ContactImpulse pContactImpulse) {
	}

	@Override
	public void preSolve(Contact pContact, Manifold pManifold) {
		// Box2D calls preSolve on each step while the fixtures touch, after beginContact.
		// setEnabled(false) skips the collision response for that step only, so the pairs below
		// pass through each other, yet their beginContact handlers still run.
		actor1 = (Actor) pContact.getFixtureA().getBody().getUserData();
		actor2 = (Actor) pContact.getFixtureB().getBody().getUserData();

		// 폭탄과 폭탄
		if ((actor1.name.equals("Ball Bomb") && actor2.name.equals("Ball Bomb"))) {
			pContact.setEnabled(false);
		}

		// 폭탄과 블럭 접촉 (blocknum 1 블럭만 충돌)
		if ((actor1.name.equals("Ball Bomb") && actor2.name.equals("Block"))
				|| (actor2.name.equals("Ball Bomb") && actor1.name.equals("Block"))) {
			if (actor1.name.equals("Block")) {
				ball = (Ball) actor2;
				block = (Block) actor1;
			} else if (actor1.name.equals("Ball Bomb")) {
				block = (Block) actor2;
				ball = (Ball) actor1;
			}
			// A bomb passes through every block except blocknum 1, which it bounces off. The
			// damage and scoring in beginContact still apply to the blocks it passes through.
			if (block.blocknum != 1) {
				pContact.setEnabled(false);
			}
		}

		// 공과 공 접촉
		if ((actor1.name.equals("Ball") && actor2.name.equals("Ball"))) {
			pContact.setEnabled(false);
		}

		// Plain balls pass through the bar, whichever of the two is fixture A.
		if ((actor1.name.equals("Ball") && actor2.name.equals("PaddleBar"))
				|| (actor2.name.equals("Ball") && actor1.name.equals("PaddleBar"))) {
			pContact.setEnabled(false);
		}
	}
}
