// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity): a decoded animation,
// empty here since nothing is rendered.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
