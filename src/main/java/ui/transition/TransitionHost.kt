/*
 * Image target callbacks that transitions deliver success or error drawables to.
 */
package ui.transition

import image.target.ImageTargetCallbacks

interface TransitionHost : ImageTargetCallbacks
