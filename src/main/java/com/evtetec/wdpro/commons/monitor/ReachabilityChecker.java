package com.evtetec.wdpro.commons.monitor;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;

/**
 * Encapsulates the logic for reachability checks
 *
 */
final class ReachabilityChecker {

    /**
     * Checks if the specified url is reachable
     * 
     * @param urlString
     *            The string representation of the URL to connect
     * @return true if the URL is reachable, otherwise false
     */
    public static boolean isReachable(final String urlString) {
        Socket socket = null;
        try {
            URL url = new URL(urlString);
            // A port written in the URL is used; else the scheme's: https 443, anything else 80.
            int port = url.getPort() != -1 ? url.getPort() : 80;
            if (url.getPort() == -1 && "https".equalsIgnoreCase(url.getProtocol())) {
                port = 443;
            }
            // Reachable means a TCP connection to the host opened; no request is sent. Malformed
            // URLs, unknown hosts and refused connections all surface as IOException and give
            // false.
            socket = new Socket(InetAddress.getByName(url.getHost()), port);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                // Runs on both the success and failure paths, so the probe socket is released.
                closeSocket(socket);
            } catch (IOException ex) {
                // ignoring exception on free up resources
            }
        }
    }

    /*
     * Closes the socket if it's not null
     */
    private static void closeSocket(Socket socket) throws IOException {
        if (socket != null) {
            socket.close();
        }
    }

}
