package app.device.parse;

/**
 * Common base of the reply parsers: ResponseParser turns platform replies into PlatResult objects
 * and DevResultParser turns device replies into DevResult objects, both through static methods.
 */
public class DevResultBase {
}
