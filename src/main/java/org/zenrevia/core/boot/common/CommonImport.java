/*
 * Makes CurrentUserHolder available in any Spring context that imports this empty class.
 */
package org.zenrevia.core.boot.common;

import org.springframework.context.annotation.Import;
import org.zenrevia.core.boot.context.CurrentUserHolder;

@Import({CurrentUserHolder.class})
public class CommonImport {

}
