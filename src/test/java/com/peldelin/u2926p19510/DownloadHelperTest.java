/*
 * Runs DownloadHelper against a local HTTP server and against a closed port, recording each
 * callback as a string and waiting on a latch until the download ends. Success must produce the
 * events started then success, plus a file holding the served bytes. A refused connection must
 * produce started, then a failed event carrying the exception text.
 */
package com.peldelin.u2926p19510;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DownloadHelperTest {

	/**
	 * Thread-safe because callbacks arrive on the helper's thread; JUnit makes a new instance per
	 * test, so each test starts with an empty list and a one-count latch.
	 */
	private final List<String> events = new CopyOnWriteArrayList<>();
	private final CountDownLatch ended = new CountDownLatch(1);

	private DownloadHelper download(String url, File file) throws InterruptedException {
		DownloadHelper helper = new DownloadHelper(url, file.getPath(), new DownloadHelperCallback() {
			public void DownloadHelperCallbackStarted(DownloadHelper downloadHelper) {
				events.add("started");
			}

			public void DownloadHelperCallbackSuccess(DownloadHelper downloadHelper) {
				events.add("success");
				ended.countDown();
			}

			public void DownloadHelperCallbackFailed(DownloadHelper downloadHelper, String info) {
				events.add("failed " + info);
				ended.countDown();
			}
		});
		assertEquals(DownloadStatus.NOT_DOWNLOADED, helper.getStatus());
		helper.start();
		// Fails the test if neither end callback comes within ten seconds.
		assertTrue(ended.await(10, TimeUnit.SECONDS));
		return helper;
	}

	@Test
	public void downloadWritesTheBodyAndReportsSuccess() throws Exception {
		byte[] body = "served bytes".getBytes();
		File file = File.createTempFile("download", ".bin");
		try (Loopback server = new Loopback(body)) {
			DownloadHelper helper = download(server.url("/file"), file);
			assertEquals(List.of("started", "success"), events);
			assertEquals(DownloadStatus.SUCCESS, helper.getStatus());
			assertArrayEquals(body, Files.readAllBytes(file.toPath()));
		}
	}

	@Test
	public void closedPortReportsFailureWithItsInfo() throws Exception {
		int port;
		// Binding to port zero picks a free port; closing the socket leaves nothing listening
		// there, so the connect is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		DownloadHelper helper = download("http://127.0.0.1:" + port + "/file", File.createTempFile("download", ".bin"));
		assertEquals("started", events.get(0));
		assertTrue(events.get(1), events.get(1).startsWith("failed java.net.ConnectException"));
		assertEquals(DownloadStatus.FAILED, helper.getStatus());
	}
}
