// Stand-in for the Bukkit API (stubs/, see README): only the members that ServerSystem calls.
package org.bukkit.block;

public class Block {
	private String[] signLines;

	public BlockState getState() {
		return signLines == null ? new BlockState() : new Sign(signLines);
	}

	/** Writes a sign here (lines) or leaves air (null). */
	public void setSignLines(String[] lines) { signLines = lines; }
}
