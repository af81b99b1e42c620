/*
 * Part of the backend stand-in (see Backend): the paths of the wallet jobs.
 */
package backend;

class Wallet {

    static void register(Backend b) {
    }
}
