/*
 * Plain data holder describing one stored object by its storage name, original file name, bucket
 * and file type; Lombok generates accessors, constructors and a builder.
 */
package org.zenrevia.core.oss.object;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class OssObject {

    /**
     * 文件名
     * */
    private String objectName;

    /**
     * 源文件名
     * */
    private String originalName;

    /**
     * 桶名
     * */
    private String bucketName;

    /**
     * 文件的类型
     * */
    private String fileType;
}
