// Stand-in for App Inventor's component runtime, the part that Screen1 calls: a stop of the
// running blocks.
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {
}
