package online.fennovio.heixiu.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Invite page data: the withdrawable reward and the rules text (lines split on ";").
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ShareHomeBean implements Serializable {
    private String money;
    private String content;
}
