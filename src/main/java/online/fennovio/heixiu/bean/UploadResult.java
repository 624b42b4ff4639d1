package online.fennovio.heixiu.bean;

import com.andy.fast.bean.BaseResult;

import java.util.List;

/**
 * Typed response wrapper whose BaseResult payload is a list of strings.
 */
public class UploadResult extends BaseResult<List<String>> {
}
