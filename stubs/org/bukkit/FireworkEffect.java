// Stand-in for the Spigot 1.8.8 API.
package org.bukkit;

public class FireworkEffect {

	public enum Type {
		BALL_LARGE
	}

	private final Type type;

	private FireworkEffect(Type type) {
		this.type = type;
	}

	public static Builder builder() {
		return new Builder();
	}

	public Type getType() {
		return type;
	}

	/** Only the type is kept. */
	public static class Builder {

		/**
		 * Stays null until with is called, where Bukkit's builder starts at BALL.
		 */
		private Type type;

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			return this;
		}

		public Builder withFade(Color color) {
			return this;
		}

		public Builder flicker(boolean flicker) {
			return this;
		}

		public Builder trail(boolean trail) {
			return this;
		}

		public FireworkEffect build() {
			return new FireworkEffect(type);
		}
	}
}
