/*
 * Drives the plug-in behind /panika end to end: each test starts a fresh scripted Server in its
 * own temporary folder, feeds it action lines and searches what players and the console print.
 * start captures System.out before the plug-in starts, and stop shuts the plug-in down before
 * restoring the console. run empties the buffer first, so it returns only its own actions' output,
 * and edit changes a saved YAML file so a later reload can be checked.
 */
package pl.cysaria.panika;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PanikaTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		server = new Server(folder.getRoot());
	}
	@After
	public void stop() {
		// A second stop after quitAndStopRestoreTheBlock does nothing, since Server.stop forgets
		// the plug-in after the first.
		server.stop();
		System.setOut(console);
	}
	private String run(String... actions) {
		out.reset();
		for (String action : actions)
			server.act(action);
		return out.toString();
	}
	/**
	 * Replaces every match; if the text is absent, the file stays as it was and only the later
	 * assertion shows it.
	 */
	private void edit(String file, String from, String to) throws Exception {
		Path path = new File(folder.getRoot(), "Panika/" + file).toPath();
		Files.write(path, new String(Files.readAllBytes(path), "UTF-8").replace(from, to).getBytes("UTF-8"));
	}
	@Test
	public void startSavesTheFilesAndAnswers() {
		assertTrue(new File(folder.getRoot(), "Panika/config.yml").exists());
		assertTrue(new File(folder.getRoot(), "Panika/message.yml").exists());
		assertTrue(run("console /panika").contains("Only players can use this command."));
	}
	@Test
	public void panicFreezesNotifiesAndEnds() {
		String on = run("join Alice panic.use", "join Bob panic.notification", "join Carol", "Alice /panika", "Alice info");
		// Alice spawns at 0.5 64 0.5, so the clay replaces the stone at y 63 under her; only Bob
		// holds panic.notification, so Carol gets no line.
		assertTrue(on.contains("Alice at 0.5 64.0 0.5, walk 0.0, fly 0.0, invulnerable true, on STAINED_CLAY:14"));
		assertTrue(on.contains("Alice needs help! Click to teleport. [click /panika tp Alice"));
		assertFalse(on.contains("Carol:"));
		// Fly 0.15 is not the player's starting 0.1, so this expects the speed the plug-in sets on
		// release.
		assertTrue(run("Alice /panika", "Alice info").contains("walk 0.2, fly 0.15, invulnerable false, on STONE:0"));
		// For the block at y 63 to read stone after Alice stepped down and back up, the clay laid
		// when panic began must be undone where it was laid, not under where she stands.
		assertTrue(run("Alice /panika", "Alice move 0 -1 0", "Alice /panika", "Alice move 0 1 0", "Alice info").contains("on STONE:0"));
	}
	@Test
	public void panicForAnotherPlayer() {
		String on = run("join Admin panic.use.other", "join Alice", "Admin /panika Alice", "Alice info");
		assertTrue(on.contains("Panic on for Alice."));
		assertTrue(on.contains("walk 0.0, fly 0.0, invulnerable true"));
		String off = run("Admin /panika Alice", "Alice info");
		assertTrue(off.contains("Panic off for Alice."));
		assertTrue(off.contains("walk 0.2, fly 0.15, invulnerable false"));
	}
	@Test
	public void teleportToAPanickingPlayer() {
		// Alice stands at 0.5 + 5 = 5.5 on both axes, and the teleport must put Bob on exactly
		// that spot.
		assertTrue(run("join Alice panic.use", "join Bob panic.use.tp", "Alice move 5 0 5", "Alice /panika", "Bob /panika tp Alice", "Bob info").contains("Bob at 5.5 64.0 5.5"));
	}
	@Test
	public void reloadReadsTheEditedMessages() throws Exception {
		edit("message.yml", "You don't have permission.", "Not for you.");
		String out = run("join Admin panic.use.reload", "Admin /panika reload", "Admin /panika");
		assertTrue(out.contains("Configuration reloaded.") && out.contains("Not for you."));
	}
	@Test
	public void panicStopsMovesBlocksAndHits() throws Exception {
		run("join Alice panic.use panic.use.reload", "join Bob", "Alice /panika");
		for (String action : new String[] {"Alice move 1 0 0", "Alice move 0 1 0", "Alice tp 9 64 9", "Alice place 1 64 0", "Bob break 0 63 0", "Alice hit Bob", "Bob hit Alice"})
			assertTrue(action, run(action).endsWith(": cancelled\n"));
		edit("config.yml", "BlockPlace: true", "BlockPlace: false");
		// The expected text begins at the last character of the "Alice place 1 64 0" line.
		assertTrue(run("Alice /panika reload", "Alice place 1 64 0", "Alice move 0 -1 0").endsWith("0: done\nAlice move 0 -1 0: done\n"));
	}
	@Test
	public void quitAndStopRestoreTheBlock() {
		run("join Alice panic.use", "join Bob panic.use", "Bob move 3 0 0", "Alice /panika", "Bob /panika", "Alice quit", "join Carol");
		// Carol spawns where Alice panicked, so stone there shows the clay went when Alice quit.
		assertTrue(run("Carol info").contains("on STONE:0"));
		server.stop();
		// Bob is still listed after stop, so his block must have been restored when the plug-in
		// was disabled.
		assertTrue(run("Bob info").contains("on STONE:0"));
	}
	@Test
	public void refusals() {
		run("join Alice", "join Bob panic.use.other panic.use.tp");
		assertTrue(run("Alice /panika").contains("You don't have permission."));
		assertTrue(run("Bob /panika Nobody").contains("That player is not online."));
		assertTrue(run("Bob /panika tp Alice").contains("That player is not in panic."));
		assertTrue(run("Bob /panika tp").contains("Usage: /panika tp <player>"));
	}
}
