/*
 * Runs the stub server on the compiled plug-in with a prepared config.yml and scripted input, then
 * checks what it prints followed by the config file as it stands afterwards. Each input line is a
 * player's name, action, item and game mode, or "wait N", which ticks N seconds.
 */
package com.seltaria.enderpearlcooldown;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class JobsTest {

	static final String THROW = "Steve RIGHT_CLICK_AIR ENDER_PEARL SURVIVAL\n";

	// Server output (\u00a7 as $), then config.yml.
	String run(String config, String lines) throws Exception {
		Path file = Paths.get("plugins/EnderpearlCooldown/config.yml");
		Files.createDirectories(file.getParent());
		Files.write(file, config.getBytes());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		Server.main(new String[] { "classes" });
		return (out.toString("UTF-8") + new String(Files.readAllBytes(file))).replace('\u00a7', '$');
	}

	@Test
	void throwsAreHeldPerPlayerForTheTimeAndWithTheMessagesAndSoundInTheFile() throws Exception {
		String config = "Cooldown:\n  Time: 3\n  Sound: {Name: NOTE_PIANO, Enabled: true}\n  ActionBar: {Enabled: true, Message: '&6%timeleft%'}\n"
				+ "Messages: {Prefix: '&aP', CancelThrow: '%prefix% %time%s'}\n";
		// Steve's block click one second after his throw is cancelled with the chat message and
		// the sound, Alex is not held by Steve's time, and three seconds in Steve throws again;
		// the config must come back unchanged.
		assertEquals("[event Steve] allowed\n[action bar Steve] $61\n[chat Steve] $aP 1s\n[sound Steve] NOTE_PIANO\n[event Steve] cancelled\n"
				+ "[event Alex] allowed\n[action bar Alex] $61\n[event Steve] allowed\n[action bar Steve] $61\n" + config,
				run(config, THROW + "wait 1\nSteve RIGHT_CLICK_BLOCK ENDER_PEARL SURVIVAL\nAlex RIGHT_CLICK_AIR ENDER_PEARL SURVIVAL\nwait 2\n" + THROW + "wait 1"));
	}

	@Test
	void onlySurvivalRightClicksWithAPearlMeetTheDefaultTimeWrittenOnEnableWithSoundAndActionBarOff() throws Exception {
		String leftAlone = "Steve RIGHT_CLICK_AIR ENDER_PEARL CREATIVE\nSteve LEFT_CLICK_AIR ENDER_PEARL SURVIVAL\nSteve RIGHT_CLICK_BLOCK STONE SURVIVAL\n";
		String out = run("Cooldown: {Sound: {Enabled: false}, ActionBar: {Enabled: false}}", leftAlone + THROW + leftAlone + "wait 1\n" + THROW);
		// The first cancel lying past the last allow means every event before the final throw
		// passed, even the ignored clicks right after a throw; Time: 25 was absent from the given
		// config.
		assertTrue(out.indexOf("cancelled") > out.lastIndexOf("allowed") && !out.contains("[sound") && !out.contains("[action") && out.contains("Time: 25"));
	}
}
